/*
 * Callback contract from ChatWebView to its host: load success or failure, page-finished and
 * URL-override events, download requests, and a per-message button click identified by id, type
 * and direction.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.webkit.WebResourceRequest

interface ChatWebViewManager {
    fun onChatLoaded()
    fun onChatLoadError(throwable: Throwable)
    fun onEmailMoreButtonClicked(messageId: String, type: String, direction: String)
    fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    )

    fun onPageFinished(url: String?)

    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean
}
