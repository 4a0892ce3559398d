/*
 * Runs the editor configuration script each time a page load finishes, using the locale and
 * direction captured at creation; this creates the froalaEditor that later content, image and
 * event scripts rely on.
 */
package com.brarotro.conversations.sdk.ui.compose

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope

internal class FroalaEditorWebViewClient(
    private val webView: WebView,
    private val coroutineScope: CoroutineScope,
    private val froalaLocale: String,
    private val froalaLayoutDirection: String,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        applyFroalaConfiguration(webView, coroutineScope, froalaLocale, froalaLayoutDirection)
        super.onPageFinished(view, url)
    }
}
