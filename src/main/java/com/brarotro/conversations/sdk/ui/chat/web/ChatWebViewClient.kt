/*
 * Forwards WebView navigation events to a ChatWebViewManager: page-finished notices after the
 * default handling, and URL override decisions, where true stops the WebView from loading the URL
 * itself.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ChatWebViewClient(private val chatWebViewManager: ChatWebViewManager) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, loadedUrl: String?) {
        super.onPageFinished(webView, loadedUrl)
        chatWebViewManager.onPageFinished(url = loadedUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return chatWebViewManager.shouldOverrideUrlLoading(request = request)
    }
}
