/*
 * Recursive delete with a success flag.
 */
package app.util;

import java.io.File;

/**
 * File helpers for the cache screen.
 */
public final class FileUtils {

    /**
     * Deletes a file, or a directory with everything under it. Returns whether the given file is
     * gone afterwards; a null argument counts as nothing to delete.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // The first child that cannot be removed stops the walk, leaving that child
                    // and any children not yet visited.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        // A file that is already gone counts as success. A null dir returns false.
        return dir.delete() || !dir.exists();
    }
}
