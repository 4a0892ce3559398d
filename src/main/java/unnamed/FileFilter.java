/*
 * Stateless filter shared through INSTANCE; accept checks only isFile, so directories and paths
 * that do not exist are rejected.
 */
package unnamed;

import java.io.File;

/**
 * Filter for the voice-recordings folder: it accepts the plain files in it, so cleaning the folder
 * deletes each earlier recording and leaves any sub-folder alone.
 */
public final class FileFilter implements java.io.FileFilter {
    public static final FileFilter INSTANCE = new FileFilter();

    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
