/*
 * Common base for the items the explorer lists, whether plain files or folders.
 */
package com.selnelor.dlna.file;

/*
 * An item of a media location: a folder or a file.
 */
public abstract class AbstractFile {
    public abstract String getName();
    public abstract boolean isDirectory();
}
