/*
 * Drives LocalExplore over a small temporary tree with pages of two items, and checks location,
 * shown page, focus and parent after each move. The tests go down to files and back up, turn pages
 * round, open an empty folder and stop browsing midway.
 */
package com.selnelor.dlna.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnelor.dlna.file.AbstractFile;
import com.selnelor.dlna.file.TopLevel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalExploreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private LocalExplore explore;

    // top: A/, B/{a.mp3, b.mp3, c.mp3, d.mp3, e/{empty/, x.mp3}}, file.txt
    @Before
    public void makeTree() throws Exception {
        File top = tmp.getRoot();
        new File(top, "A").mkdir();
        new File(top, "B/e/empty").mkdirs();
        new File(top, "B/e/x.mp3").createNewFile();
        // Created out of order, so the listings prove they are sorted rather than in creation
        // order.
        for (String name : new String[] {"d.mp3", "b.mp3", "a.mp3", "c.mp3"}) {
            new File(top, "B/" + name).createNewFile();
        }
        new File(top, "file.txt").createNewFile();
        // Pages of two split B's five entries over three pages: [a, b], [c, d] and [e].
        explore = new LocalExplore(top, 2);
    }

    /**
     * Names on the current page only, as a list string such as [a.mp3, b.mp3].
     */
    private String names() {
        List<String> names = new ArrayList<String>();
        for (AbstractFile f : explore.getFileList()) {
            names.add(f.getName());
        }
        return names.toString();
    }

    /**
     * Looks only on the current page; a name on another page leaves the focus unchanged.
     */
    private void focus(String name) {
        for (AbstractFile f : explore.getFileList()) {
            if (f.getName().equals(name)) {
                explore.setFocusFile(f);
            }
        }
    }

    @Test
    public void downToFileAndBackUp() {
        assertEquals(Location.ROOT, explore.getLocation());
        assertEquals("[]", names());
        explore.updateTopList();
        assertEquals(Location.TOPLEVEL, explore.getLocation());
        // file.txt is absent because only folders form the top level.
        assertEquals("[A, B]", names());
        assertNull(explore.getParent());

        TopLevel b = (TopLevel) explore.getFileList().get(1);
        explore.gotoTop(b);
        assertEquals(Location.TOP, explore.getLocation());
        assertEquals(b, explore.getParent());
        assertEquals("[a.mp3, b.mp3]", names());
        // The focus is still a.mp3, the first entry, so this opens a file and keeps the listing.
        explore.gotoSubDir();
        assertEquals(Location.FILE, explore.getLocation());
        assertEquals("[a.mp3, b.mp3]", names());
        assertEquals(new File(tmp.getRoot(), "B/a.mp3").getAbsolutePath(),
                explore.getPath(explore.getFocusFile()));
        explore.gotoParent();
        assertEquals(Location.TOP, explore.getLocation());

        // Index 4 is e, alone on page 2.
        explore.gotoPageIncludeIndex(4);
        explore.gotoSubDir();
        assertEquals(Location.SECOND, explore.getLocation());
        assertEquals("[empty, x.mp3]", names());
        // Opening empty still counts as SECOND; its listing has nothing in it.
        explore.gotoSubDir();
        assertEquals(Location.SECOND, explore.getLocation());
        // Above empty is e, not B, so e is relisted with the focus on the folder just left.
        explore.gotoParent();
        assertEquals(Location.SECOND, explore.getLocation());
        assertEquals("empty", explore.getFocusFile().getName());

        focus("x.mp3");
        explore.gotoSubDir();
        assertEquals(Location.FILE, explore.getLocation());
        assertTrue(explore.getPath(explore.getFocusFile()).endsWith("/B/e/x.mp3"));
        explore.gotoParent();
        assertEquals(Location.SECOND, explore.getLocation());
        // Above e is B, the top-level folder, so this returns to TOP with the focus on e, alone on
        // page 2.
        explore.gotoParent();
        assertEquals(Location.TOP, explore.getLocation());
        assertEquals("[e]", names());
        assertEquals("e", explore.getFocusFile().getName());
        explore.gotoParent();
        assertEquals(Location.TOPLEVEL, explore.getLocation());
        assertEquals("B", explore.getFocusFile().getName());
        explore.gotoParent();
        assertEquals(Location.ROOT, explore.getLocation());
        assertEquals("[]", names());
    }

    @Test
    public void pagesTurnRoundAndJumpToIndex() {
        explore.updateTopList();
        explore.gotoTop((TopLevel) explore.getFileList().get(1));
        // From page 0 this jumps to index 2, which becomes the focus.
        explore.gotoNextPage();
        assertEquals("[c.mp3, d.mp3]", names());
        assertEquals("c.mp3", explore.getFocusFile().getName());
        explore.gotoNextPage();
        assertEquals("[e]", names());
        // Index 6 is past the five entries, so paging wraps to the first page.
        explore.gotoNextPage();
        assertEquals("[a.mp3, b.mp3]", names());
        assertEquals("a.mp3", explore.getFocusFile().getName());
        // 3 / 2 gives page 1, and the focus lands on d.mp3 rather than on the first item of that
        // page.
        explore.gotoPageIncludeIndex(3);
        assertEquals("[c.mp3, d.mp3]", names());
        assertEquals("d.mp3", explore.getFocusFile().getName());
    }

    @Test
    public void emptyFolderListsNothing() {
        explore.updateTopList();
        // A is the folder with nothing in it.
        explore.gotoTop((TopLevel) explore.getFileList().get(0));
        assertEquals(Location.TOP, explore.getLocation());
        assertEquals("[]", names());
        assertNull(explore.getFocusFile());
        // Neither call changes anything: there is no page to turn and no focus to open.
        explore.gotoNextPage();
        explore.gotoSubDir();
        assertEquals(Location.TOP, explore.getLocation());
    }

    @Test
    public void breakBrowseLeavesNothing() {
        explore.updateTopList();
        explore.gotoTop((TopLevel) explore.getFileList().get(1));
        explore.gotoPageIncludeIndex(4);
        explore.gotoSubDir();
        // Stops from inside B/e; afterwards no listing, focus or parent is left.
        explore.breakBrowse();
        assertEquals(Location.ROOT, explore.getLocation());
        assertEquals("[]", names());
        assertNull(explore.getFocusFile());
        assertNull(explore.getParent());
    }
}
