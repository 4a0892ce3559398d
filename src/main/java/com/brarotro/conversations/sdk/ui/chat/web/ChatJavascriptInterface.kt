/*
 * Exposes one method to page JavaScript that forwards email option-button clicks to the
 * ChatWebViewManager most recently given to get; until then, clicks are ignored.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.webkit.JavascriptInterface

object ChatJavascriptInterface {
    private var chatWebViewManager: ChatWebViewManager? = null

    /**
     * This is a singleton, so each call replaces the manager for every WebView that uses this
     * object.
     */
    fun get(manager: ChatWebViewManager): ChatJavascriptInterface {
        chatWebViewManager = manager
        return this
    }

    @JavascriptInterface
    fun onEmailMoreButtonClicked(messageId: String, type: String, direction: String) {
        chatWebViewManager?.onEmailMoreButtonClicked(messageId, type, direction)
    }
}
