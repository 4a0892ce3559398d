/*
 * readPermissions chooses a permission set by API level. getNameAndSize queries the content
 * resolver for a picked URI and reads two columns from the first row. The two functions share no
 * state.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns

/**
 * Reading of picked files: the storage-read permissions of the running API level, and a file's
 * display name and size.
 */
object FileInfoReader {

    /**
     * From API 33 the media read permissions, below it READ_EXTERNAL_STORAGE (the manifest caps
     * that one at API 32).
     */
    @JvmStatic
    fun readPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Three permissions are returned on API 33 and later, one below it.
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /** Same as [readPermissions]. */
    @JvmStatic
    fun permissions(): Array<String> = readPermissions()

    /**
     * Display name and size in bytes of the file at uri. Throws when the provider returns no row
     * or lacks those columns; callers wrap it in runCatching.
     */
    @JvmStatic
    fun getNameAndSize(context: Context, uri: Uri): Pair<String, Long> {
        // A null cursor becomes IllegalStateException, the same type check throws for an empty
        // result, so callers see one failure type for a missing row.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
            ?: throw IllegalStateException("No file information for $uri")
        // use closes the cursor both on the return below and on any exception thrown inside the
        // block.
        cursor.use {
            // An empty result makes moveToFirst return false, so check throws before any column is
            // read.
            check(it.moveToFirst()) { "No file information for $uri" }
            val name = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
            val size = it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
            return name to size
        }
    }
}
