/*
 * Wraps one java.io.File and passes name and folder test straight to it; LocalExplore unwraps it
 * again to list folders and build paths.
 */
package com.selnelor.dlna.file;

import java.io.File;

/*
 * A folder or file on the device's storage.
 */
public class LocalFile extends AbstractFile {
    private final File file;

    public LocalFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }
}
