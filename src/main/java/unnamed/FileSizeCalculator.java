/*
 * Computes the total byte size of a file or, recursively, of every file beneath a directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
    public final Context context;

    public FileSizeCalculator(Context context) {
        this.context = context;
    }

    public static long fileSize(File file) {
        // A non-directory returns File.length, which is 0 for a missing file.
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        long j = 0;
        // listFiles gives null for an unreadable directory or an I/O error, and such a directory
        // adds 0.
        if (files != null) {
            for (File file2 : files) {
                j += fileSize(file2);
            }
        }
        return j;
    }
}
