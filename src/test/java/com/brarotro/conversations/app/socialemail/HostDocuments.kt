/*
 * Serves test files to the app through a content provider, so that picking a file in the chooser
 * behaves as it would with a documents app. file writes the file into a temporary folder,
 * registers the provider under its authority and returns a content URI whose last segment is the
 * file name. pick answers the chooser the app has started, handing it that URI. query and openFile
 * both map a URI back to the folder through that last segment.
 */
package com.brarotro.conversations.app.socialemail

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.brarotro.conversations.app.Device
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's documents app: the files a user picks in the system file chooser that the app opens
 * (ACTION_OPEN_DOCUMENT), served to the app as content: URIs with their display name and size, as a
 * documents provider serves them.
 */
class HostDocuments : ContentProvider() {

    override fun onCreate() = true

    /**
     * Returns one row with the two OpenableColumns the app reads for a picked document;
     * projection, selection and sort are ignored. A file of n bytes named credit-note.pdf gives
     * the row (credit-note.pdf, n).
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val file = fileOf(uri)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
    }

    /**
     * The file is opened read-only whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    /**
     * lastPathSegment!! throws for a URI with no path.
     */
    private fun fileOf(uri: Uri) = File(folder, uri.lastPathSegment!!)

    companion object {
        private const val AUTHORITY = "host.documents"
        // A temp file is created and deleted only to reserve a unique name, which then becomes a
        // directory; lazy creates it once for the class.
        private val folder by lazy { File.createTempFile("host-documents", "").apply { delete(); mkdirs(); deleteOnExit() } }

        /** A file on the device, named [name], holding [content]; its URI is what the chooser hands over. */
        fun file(name: String, content: String): Uri {
            // Registration is repeated on every call, so the provider is in place whichever test
            // creates the first file.
            Robolectric.setupContentProvider(HostDocuments::class.java, AUTHORITY)
            File(folder, name).writeText(content)
            return Uri.parse("content://$AUTHORITY/document/$name")
        }

        /** The user picks [uri] in the file chooser that [activity] has opened. */
        fun pick(activity: Activity, uri: Uri) {
            val shadow = shadowOf(activity)
            // Takes the next activity the app started for a result; fails when there is none, and
            // when it is not a document chooser.
            val request = shadow.nextStartedActivityForResult ?: error("No file chooser is open")
            check(request.intent.action == Intent.ACTION_OPEN_DOCUMENT) { "Not a file chooser: ${request.intent}" }
            // The result carries the URI as its data, as a chooser's does; Device.idle lets the
            // app handle it before the caller checks.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            Device.idle()
        }
    }
}
