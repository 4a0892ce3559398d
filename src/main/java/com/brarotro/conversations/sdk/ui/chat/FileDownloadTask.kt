/*
 * Downloads the file at a URL through DownloadHelper. On API levels below 29 it first asks for
 * write storage permission and gives up if every request is denied. The file name is guessed from
 * the URL, the content disposition and the MIME type.
 */
package com.brarotro.conversations.sdk.ui.chat

import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import com.brarotro.conversations.common.utils.allDenied
import unnamed.DownloadHelper

// Downloads a file, asking for storage permission on older Android versions first.
class FileDownloadTask(
    private val view: ChatView,
    private val url: String,
    private val contentDisposition: String,
    private val mimeType: String,
) {
    suspend fun run() {
        if (Build.VERSION.SDK_INT < 29) {
            val requestPermission = view.permissionProvider.requestPermission(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            if (requestPermission.allDenied()) {
                return
            }
        }
        val parseContentDisposition = view.parseContentDisposition(contentDisposition)
        // A null parse result becomes an empty string, so guessFileName falls back to the URL and
        // MIME type alone.
        val guessFileName = URLUtil.guessFileName(url, parseContentDisposition ?: "", mimeType)
        DownloadHelper.download(view.getContext(), url, guessFileName) { request ->
            // The auth cookie is only sent to the SDK's own portal and API hosts
            if (
                isUnderBase(url, view.basePortalUrl) || isUnderBase(url, view.baseApiUrl)
            ) {
                request.addRequestHeader("Cookie", "IbAuthCookie=" + view.token)
            } else {
                // Both branches yield the request back to DownloadHelper, with the auth cookie
                // added only when the URL shares scheme, host and port with the portal or API
                // base.
                request
            }
        }
    }

    private fun isUnderBase(url: String, base: String): Boolean {
        if (!url.startsWith(base)) return false
        val target = Uri.parse(url)
        val origin = Uri.parse(base)
        // Uri.getPort is -1 when no port is written, so an explicit default port on only one side
        // makes the check fail.
        return origin.host != null &&
            target.scheme.equals(origin.scheme, ignoreCase = true) &&
            target.host.equals(origin.host, ignoreCase = true) &&
            target.port == origin.port
    }
}
