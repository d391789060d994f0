/*
 * Shows one page of a LocalExplore over external storage as a list, and turns clicks, the
 * page-down key and back into explorer moves. After every move showList rebuilds the adapter and
 * title from the explorer's state. A click that reaches a plain file also starts a viewer for it,
 * and going back from the top list finishes the activity.
 */
package com.selnelor.dlna.dmp;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selnelor.dlna.file.AbstractFile;
import com.selnelor.dlna.file.TopLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * The launcher: browses the device's storage and hands a chosen file on to a player.
 */
public class MainActivity extends ListActivity {
    /**
     * Twenty names a page; page-down shows the next twenty and wraps back to the first page.
     */
    private static final int PAGE_SIZE = 20;

    private AbstractExplore explore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        explore = new LocalExplore(Environment.getExternalStorageDirectory(), PAGE_SIZE);
        explore.updateTopList();
        showList();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // position counts within the shown page, which is why the item comes from getFileList.
        AbstractFile f = explore.getFileList().get(position);
        explore.setFocusFile(f);
        // In the top list every item is a TopLevel, so it is opened with gotoTop.
        if (explore.getLocation() == Location.TOPLEVEL) {
            explore.gotoTop((TopLevel) f);
        } else {
            explore.gotoSubDir();
        }
        // Shown before play, so the title holds the file's path.
        showList();
        if (explore.getLocation() == Location.FILE) {
            play(f);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_PAGE_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                explore.gotoNextPage();
                showList();
            }
            // Both the press and the release of page-down are consumed, but only the press turns
            // the page, so one press moves one page.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        explore.gotoParent();
        // ROOT is reached only by going back from the top list.
        if (explore.getLocation() == Location.ROOT) {
            finish();
        } else {
            showList();
        }
    }

    @Override
    protected void onDestroy() {
        explore.breakBrowse();
        super.onDestroy();
    }

    private void play(AbstractFile f) {
        Uri uri = Uri.fromFile(new File(explore.getPath(f)));
        // Lowercasing makes an upper-case extension such as MP3 look up the same type as mp3.
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
        startActivity(intent);
    }

    // The list and title show the explorer's state.
    private void showList() {
        List<String> names = new ArrayList<String>();
        for (AbstractFile f : explore.getFileList()) {
            names.add(f.getName());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        // Title order: the chosen file's path, else the shown folder's path, else the app's label
        // at the top list.
        if (explore.getLocation() == Location.FILE) {
            setTitle(explore.getPath(explore.getFocusFile()));
        } else if (explore.getParent() != null) {
            setTitle(explore.getPath(explore.getParent()));
        } else {
            setTitle(getApplicationInfo().loadLabel(getPackageManager()));
        }
    }
}
