/*
 * Gives a WebView's largest vertical scroll offset: content height minus view height, negative
 * when the content is shorter than the view.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import android.content.Context
import android.webkit.WebView

internal class ScrollableWebView(context: Context) : WebView(context) {
    fun maxScrollOffset(): Int {
        return computeVerticalScrollRange() - height
    }
}
