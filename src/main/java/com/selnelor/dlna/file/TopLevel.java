/*
 * Wraps a folder item as an entry of the top list, taking its name from that item and always
 * reporting itself a folder; LocalExplore unwraps it through getDir.
 */
package com.selnelor.dlna.file;

/*
 * One top-level entry of a media location, listed at the top of an explorer.
 * It stands for the folder that holds its items.
 */
public class TopLevel extends AbstractFile {
    private final AbstractFile dir;

    public TopLevel(AbstractFile dir) {
        this.dir = dir;
    }

    public AbstractFile getDir() {
        return dir;
    }

    public String getName() {
        return dir.getName();
    }

    public boolean isDirectory() {
        return true;
    }
}
