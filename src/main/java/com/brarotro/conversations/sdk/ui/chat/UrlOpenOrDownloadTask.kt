/*
 * Probes a URL's MIME type and content disposition through DownloadHelper. HTML opens in an
 * external viewer, and anything else goes to the chat view's download start. The auth cookie is
 * sent only for URLs on the portal or API origin.
 */
package com.brarotro.conversations.sdk.ui.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import unnamed.DownloadHelper

// Opens HTML pages in the browser and hands any other content over to the download flow.
class UrlOpenOrDownloadTask(
    private val url: String,
    private val view: ChatView,
) {
    suspend fun run() {
        // Any URL that contains the portal base anywhere is probed with GET. All others use HEAD,
        // which fetches headers only.
        val requestMethod = if (url.contains(view.basePortalUrl)) "GET" else "HEAD"
        val withAuthCookie = isUnderBase(url, view.basePortalUrl) || isUnderBase(url, view.baseApiUrl)
        val (mimetype, contentDisposition) = DownloadHelper.fetchFileInfo(url) { builder ->
            if (withAuthCookie) {
                builder.addHeader("Cookie", "IbAuthCookie=" + view.token)
            }
            builder.method(requestMethod, null)
        }
        if (mimetype.contains("text/html")) {
            val browserUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                "http://" + url
            }
            try {
                ContextCompat.startActivity(view.getContext(), Intent("android.intent.action.VIEW", Uri.parse(browserUrl)), null)
            } catch (e: ActivityNotFoundException) {
                // When no activity can handle the intent, a short toast is shown instead of
                // letting the exception escape.
                Toast.makeText(view.getContext(), com.brarotro.conversations.common.R.string.unable_to_open_browser, 0).show()
            }
        } else {
            view.onDownloadStart(url, null, contentDisposition, mimetype, 0L)
        }
    }

    private fun isUnderBase(url: String, base: String): Boolean {
        if (!url.startsWith(base)) return false
        val target = Uri.parse(url)
        val origin = Uri.parse(base)
        return origin.host != null &&
            target.scheme.equals(origin.scheme, ignoreCase = true) &&
            target.host.equals(origin.host, ignoreCase = true) &&
            target.port == origin.port
    }
}
