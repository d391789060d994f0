package com.selnelor.dlna.dmp;

import com.selnelor.dlna.file.AbstractFile;
import com.selnelor.dlna.file.TopLevel;

import java.util.List;

/*
 * Common interface of the media explorers. They browse a media location whose
 * items are represented by AbstractFile objects, keep one of the listed files
 * as the current focus and report the current depth through getLocation().
 */
public interface AbstractExplore {
    public void gotoPageIncludeIndex(int index);
    public void breakBrowse();
    public void gotoParent();
    public String getPath(AbstractFile f);
    public List<AbstractFile> getFileList();

    public void setFocusFile(AbstractFile f);
    public AbstractFile getFocusFile();
    public AbstractFile getParent();
    public void gotoTop(TopLevel tl);
    public void updateTopList();
    /**
     * Must report the depth reached by the latest navigation call; the returned Location is the
     * only depth signal this interface exposes.
     */
    public Location getLocation();
    public void gotoSubDir();
    public void gotoNextPage();
}
