package com.selnelor.dlna.dmp;

/*
 * Depth of an explorer's current position in the browsing hierarchy.
 */
enum Location {
    /**
     * Declaration order fixes ordinal() and compareTo(); reordering changes every comparison
     * between depths.
     */
    ROOT, TOPLEVEL, TOP, SECOND, FILE
}
