/*
 * Runs MainActivity under Robolectric over a made-up storage tree and follows one session: opening
 * folders by click, playing a file, going back, turning a page and leaving.
 */
package com.selnelor.dlna.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String names(MainActivity activity) {
        ListAdapter adapter = activity.getListAdapter();
        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        return names.toString();
    }

    @Test
    public void browsesStorageAndPlaysFile() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "Music/Album").mkdirs();
        new File(storage, "Video").mkdirs();
        new File(storage, "Music/Album/t1.mp3").createNewFile();
        // Together with Album these give Music 23 entries, so its second page holds indexes 20 to
        // 22.
        for (int i = 10; i < 32; i++) {
            new File(storage, "Music/s" + i + ".mp3").createNewFile();
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("[Music, Video]", names(activity));
        // Position 0 on each page: Music, then Album, then t1.mp3.
        activity.getListView().performItemClick(null, 0, 0);
        assertEquals(new File(storage, "Music").getAbsolutePath(), activity.getTitle().toString());
        activity.getListView().performItemClick(null, 0, 0);
        assertEquals("[t1.mp3]", names(activity));
        activity.getListView().performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The type comes from the mp3 extension.
        assertEquals("audio/mpeg", play.getType());
        assertEquals(new File(storage, "Music/Album/t1.mp3").getAbsolutePath(), play.getData().getPath());

        // Back from the file keeps Album's listing; back again relists Music as TOP, since Music
        // is the top-level folder.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(names(activity).startsWith("[Album, s10.mp3"));
        // Only the press is sent, and it moves to page 1: s29 to s31.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        assertEquals("[s29.mp3, s30.mp3, s31.mp3]", names(activity));
        activity.onBackPressed();
        assertEquals("[Music, Video]", names(activity));
        // Back from the top list reaches ROOT and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
