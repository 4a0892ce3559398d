/*
 * Bridges WebView download requests to ChatWebViewManager and passes every argument through
 * unchanged; a null url drops the request, while other null fields still reach the manager.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.webkit.DownloadListener

class ChatDownloadListener(
    private val chatWebViewManager: ChatWebViewManager,
) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        url?.let {
            chatWebViewManager.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }
}
