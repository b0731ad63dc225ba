/*
 * Sorts files by modification time, newest first.
 */
package util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first (kind 6, the saved-status folder scan).
 */
public final class LastModifiedComparator implements Comparator<File> {
    public final int kind;

    public LastModifiedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        // The arguments are swapped to reverse the order. For times 2000 and 1000, compare(1000,
        // 2000) gives -1, so the newer file sorts first. Missing files report 0 and sort last.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
