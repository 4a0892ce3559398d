/*
 * Borrow-and-return contract for a WebView pool; release reports whether the returned view was
 * accepted.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.content.Context
import android.webkit.WebView

interface WebViewCache<T: WebView> {
    fun obtain(borrowerContext: Context): T
    fun release(webView: T, borrowerContext: Context): Boolean
}
