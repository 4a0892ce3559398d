/*
 * Sends download requests from the screens on to DownloadHelper. runWithPermission gates work on
 * the storage permission, and download fills in a missing file name and passes an identity
 * configurator. getContentType adapts a receiver-style builder lambda to FileFetcher. download
 * itself checks no permission.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.webkit.URLUtil
import com.brarotro.conversations.sdk.ui.internal.utils.FileFetcher
import okhttp3.Request

/**
 * File downloads of the chat and email screens, through the system DownloadManager into the public
 * Downloads folder.
 */
object FileDownloader {

    /**
     * Runs onGranted when the download may write to shared storage: from API 29 no permission is
     * needed, below it only once WRITE_EXTERNAL_STORAGE is granted; otherwise asks for it.
     */
    @JvmStatic
    fun runWithPermission(onRequest: () -> Unit, onGranted: () -> Unit, granted: Boolean) {
        // Example: on API 28 with granted false this takes the else branch; on API 29 or later
        // granted is not consulted.
        if (granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGranted()
        } else {
            // Only onRequest runs on this path; nothing here calls onGranted later, even if the
            // permission is then granted.
            onRequest()
        }
    }

    /**
     * Enqueues the download of url under fileName; a null name is guessed from the URL. The
     * notification stays visible when the download completes.
     */
    @JvmStatic
    fun download(context: Context, url: String, fileName: String?): Long =
        DownloadHelper.download(context, url, fileName ?: URLUtil.guessFileName(url, null, null)) { it }

    /** Same as [download]. */
    @JvmStatic
    fun downloadFile(context: Context, url: String, fileName: String?): Long = download(context, url, fileName)

    /** Reads the content type (and file name) of url with the request shaped by configure. */
    internal suspend fun getContentType(url: String, configure: Request.Builder.() -> Request.Builder): ContentType =
        FileFetcher(url) { builder -> builder.configure() }.fetch()
}
