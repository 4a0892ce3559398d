/*
 * Disables remote debugging of WebView contents for every WebView in the process, then returns a
 * default WebChromeClient.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.webkit.WebChromeClient
import android.webkit.WebView

object WebChromeClientFactory {

    fun getWebChromeClient(tag: String): WebChromeClient {
        WebView.setWebContentsDebuggingEnabled(false)
        return WebChromeClient()
    }
}
