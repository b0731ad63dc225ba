/*
 * A FileFilter for File.listFiles that keeps regular files whose names start with crop_ and end in
 * .jpg. Directories are always rejected, and the suffix test is case-sensitive, so .JPG does not
 * match.
 */
package callbacks;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks files out of the cache dir; kind 2 takes the crop_source_/crop_dest_ JPEGs that
 * FullImageViewF.startCrop writes.
 */
public final class CacheFileFilter implements FileFilter {
    public final int kind;

    public CacheFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && name.startsWith("crop_") && name.endsWith(".jpg");
    }
}
