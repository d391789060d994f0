/*
 * Keeps the state of a browser over a folder tree: which listing is shown, which page of it and
 * which item has focus. updateTopList builds the top level from the sub-folders of topDir.
 * gotoTop, gotoSubDir and gotoParent move between the top list, one top-level folder, deeper
 * folders and a chosen file, rebuilding files through showDir or showTopList and then show.
 * Callers read the current page with getFileList and the state with getLocation, getParent and
 * getFocusFile.
 */
package com.selnelor.dlna.dmp;

import com.selnelor.dlna.file.AbstractFile;
import com.selnelor.dlna.file.LocalFile;
import com.selnelor.dlna.file.TopLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Explorer of the device's storage. The sub-folders of topDir make the top
 * level; below them it lists folders and files by name, a page at a time.
 */
public class LocalExplore implements AbstractExplore {
    private final File topDir;
    /**
     * Must be above zero, because gotoPageIncludeIndex divides by it.
     */
    private final int pageSize;
    private Location location = Location.ROOT;
    /**
     * Kept between calls, so going back from a top-level folder shows this list again without
     * reading topDir.
     */
    private List<AbstractFile> topList = new ArrayList<AbstractFile>();
    /**
     * The whole listing; page picks the slice that getFileList returns.
     */
    private List<AbstractFile> files = new ArrayList<AbstractFile>();
    private int page;
    private AbstractFile focus;
    /**
     * The top-level entry being browsed; gotoParent compares against it to tell when the walk up
     * has reached the top-level folder again.
     */
    private TopLevel top;
    /**
     * Folder whose listing is shown; null at TOPLEVEL and ROOT.
     */
    private AbstractFile parent;

    public LocalExplore(File topDir, int pageSize) {
        this.topDir = topDir;
        this.pageSize = pageSize;
    }

    public void updateTopList() {
        topList = new ArrayList<AbstractFile>();
        for (File f : listSorted(topDir)) {
            if (f.isDirectory()) {
                topList.add(new TopLevel(new LocalFile(f)));
            }
        }
        // A null name puts the focus on the first entry.
        showTopList(null);
    }

    public void gotoTop(TopLevel tl) {
        top = tl;
        showDir(tl, null, Location.TOP);
    }

    public void gotoSubDir() {
        if (focus == null) {
            return;
        }
        if (focus instanceof TopLevel) {
            gotoTop((TopLevel) focus);
        } else if (focus.isDirectory()) {
            showDir(focus, null, Location.SECOND);
        } else {
            // A plain file changes only location, not the listing, so going back needs no
            // rereading.
            location = Location.FILE;
        }
    }

    public void gotoParent() {
        switch (location) {
        case FILE:
            // The test compares references: it holds only when the file was chosen from the
            // listing that gotoTop made.
            location = parent == top ? Location.TOP : Location.SECOND;
            break;
        case SECOND:
            // Example: inside B/e, above is B, which equals top's folder, so B is relisted as TOP
            // with the focus on e.
            File above = getFile(parent).getParentFile();
            if (above.equals(getFile(top))) {
                showDir(top, parent.getName(), Location.TOP);
            } else {
                showDir(new LocalFile(above), parent.getName(), Location.SECOND);
            }
            break;
        case TOP:
            showTopList(top.getName());
            break;
        // From TOPLEVEL or ROOT, browsing ends with an empty ROOT listing.
        default:
            breakBrowse();
        }
    }

    public void gotoNextPage() {
        // Example with 5 files and pageSize 2: from page 1 next is 4, which is page 2; from page 2
        // next is 6, past the end, so it wraps to 0.
        int next = (page + 1) * pageSize;
        if (next >= files.size()) {
            next = 0;
        }
        // Only an empty listing fails this, and page and focus then stay as they were.
        if (next < files.size()) {
            gotoPageIncludeIndex(next);
        }
    }

    public void gotoPageIncludeIndex(int index) {
        // Example: index 3 with pageSize 2 gives page 1, which holds indexes 2 and 3.
        page = index / pageSize;
        focus = files.get(index);
    }

    public void breakBrowse() {
        top = null;
        parent = null;
        show(new ArrayList<AbstractFile>(), null, Location.ROOT);
    }

    public List<AbstractFile> getFileList() {
        // The last page may be short: page 2 of 5 files with pageSize 2 is subList(4, 5).
        return files.subList(page * pageSize, Math.min(files.size(), (page + 1) * pageSize));
    }

    public String getPath(AbstractFile f) {
        return getFile(f).getAbsolutePath();
    }

    public void setFocusFile(AbstractFile f) {
        focus = f;
    }

    public AbstractFile getFocusFile() {
        return focus;
    }

    public AbstractFile getParent() {
        return parent;
    }

    public Location getLocation() {
        return location;
    }

    private void showTopList(String focusName) {
        top = null;
        parent = null;
        show(topList, focusName, Location.TOPLEVEL);
    }

    private void showDir(AbstractFile dir, String focusName, Location loc) {
        List<AbstractFile> list = new ArrayList<AbstractFile>();
        for (File f : listSorted(getFile(dir))) {
            list.add(new LocalFile(f));
        }
        parent = dir;
        show(list, focusName, loc);
    }

    // A new listing: its first file, or the one named, is the focus on its page.
    private void show(List<AbstractFile> list, String focusName, Location loc) {
        files = list;
        location = loc;
        page = 0;
        focus = null;
        // With a null name index 0 matches; a name not in the list leaves the focus null on page
        // 0.
        for (int i = 0; i < files.size(); i++) {
            if (focusName == null || focusName.equals(files.get(i).getName())) {
                gotoPageIncludeIndex(i);
                break;
            }
        }
    }

    private static File getFile(AbstractFile f) {
        // A TopLevel is unwrapped to its folder; any other item must be a LocalFile, or the cast
        // fails.
        if (f instanceof TopLevel) {
            return getFile(((TopLevel) f).getDir());
        }
        return ((LocalFile) f).getFile();
    }

    // Files of one folder sort by their names; a folder that cannot be read is empty.
    private static File[] listSorted(File dir) {
        File[] list = dir.listFiles();
        if (list == null) {
            return new File[0];
        }
        // Folders and files share one order, so e follows d.mp3 instead of coming first.
        Arrays.sort(list);
        return list;
    }
}
