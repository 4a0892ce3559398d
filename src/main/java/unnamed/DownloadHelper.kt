/*
 * fetchFileInfo hands the URL and header configurator to a FileFetcher and returns what it reads.
 * download builds a system DownloadManager request, lets the caller adjust it, and enqueues it.
 * The two paths share only the caller-supplied configure step.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.brarotro.conversations.sdk.ui.internal.utils.FileFetcher
import okhttp3.Request

/**
 * Download helpers of the chat web view: probing a URL's content type and enqueuing a download
 * with extra request headers.
 */
object DownloadHelper {

    /** Content type and content-disposition file name of url, read with the request configure builds. */
    internal suspend fun fetchFileInfo(url: String, configure: (Request.Builder) -> Request.Builder): ContentType =
        FileFetcher(url, configure).fetch()

    /**
     * Enqueues the download of url into the public Downloads folder as fileName, with the request
     * shaped by configure (e.g. an auth header); returns the DownloadManager id.
     */
    @JvmStatic
    fun download(
        context: Context,
        url: String,
        fileName: String,
        configure: (DownloadManager.Request) -> DownloadManager.Request,
    ): Long {
        // Title and destination both use fileName, so the notification and the saved file carry
        // the same name.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // configure sees the request after the defaults are set, so it can add headers or change
        // them; whatever it returns is what gets enqueued.
        return downloadManager.enqueue(configure(request))
    }
}
