/*
 * Serves files written by the host through a content provider, and answers an activity's pending
 * pick or photo request with one of them. put writes the bytes into a temp folder and registers
 * the provider under AUTHORITY. The address it returns ends in the file name, and query, getType
 * and openFile all resolve that last segment back to the same folder through file. Only files put
 * there are found, so a file must be put before its address is picked.
 */
package com.brarotro.conversations.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's files and the apps that hand them to the app: a documents provider that serves the files the host
 * puts on the device (name, size and type as the device's provider reports them, and their bytes), and the file
 * chooser or camera app that answers the app's request with one of them, as the user's pick would.
 */
class HostFiles : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? {
        val file = file(uri) ?: return null
        // With no projection the cursor gets the two openable columns. Any other requested column
        // is present with a null value, and an address with no file gives no cursor at all.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else if (it == OpenableColumns.DISPLAY_NAME) file.name else null })
        }
    }

    override fun getType(uri: Uri): String? = file(uri)?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension) }

    /**
     * The mode is not looked at, so every file opens read-only. An address with no file behind it
     * throws FileNotFoundException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri) ?: throw java.io.FileNotFoundException(uri.toString()), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * The provider takes no writes: inserts give no address, and deletes and updates touch zero
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    /**
     * For an address ending in /document/a.pdf, the segment a.pdf names the file in the folder. A
     * missing file or a directory gives null.
     */
    private fun file(uri: Uri): File? = uri.lastPathSegment?.let { File(folder, it) }?.takeIf { it.isFile }

    companion object {
        const val AUTHORITY = "com.android.providers.downloads.documents"

        /**
         * Read anew on each use, and created under Robolectric's temp directory the first time it
         * is missing.
         */
        private val folder: File get() = RuntimeEnvironment.getTempDirectory().createIfNotExists("host-downloads").toFile()

        /** Puts a file named [name] with [bytes] into the device's downloads; returns its content address. */
        fun put(name: String, bytes: ByteArray): Uri {
            // A second put with the same name replaces the earlier bytes.
            File(folder, name).writeBytes(bytes)
            // Each put registers a new provider instance for the authority. It reads the same
            // folder, so files put earlier stay visible.
            Robolectric.setupContentProvider(HostFiles::class.java, AUTHORITY)
            return Uri.parse("content://$AUTHORITY/document/$name")
        }

        /**
         * The user picks [uri] in the chooser (or takes a photo in the camera app) that the app started for a
         * result; the app gets it back as a device returns it. With a camera request, the photo [photo] is written to
         * the address the app gave.
         */
        fun pick(activity: Activity, uri: Uri? = null, photo: ByteArray? = null) {
            // Passing a photo makes this answer a camera request; otherwise it answers a chooser.
            val request = Device.startedForResult(activity, if (photo != null) android.provider.MediaStore.ACTION_IMAGE_CAPTURE else Intent.ACTION_CHOOSER)
            // The photo is written only when the request names an output address.
            val output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)
            // The stream is left open: closing its ParcelFileDescriptor needs java.io opened to Robolectric on this JVM.
            if (photo != null && output != null) activity.contentResolver.openOutputStream(output)!!.apply { write(photo); flush() }
            // With uri null the result intent carries no data.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
            Device.idle()
        }
    }
}
