/*
 * Returns a default WebChromeClient after turning off contents debugging for every WebView in the
 * app.
 */
package com.brarotro.conversations.sdk.views.chat

import android.webkit.WebChromeClient
import android.webkit.WebView

object WebChromeClientFactory {
    fun getWebChromeClient(): WebChromeClient {
        WebView.setWebContentsDebuggingEnabled(false)
        return WebChromeClient()
    }
}
