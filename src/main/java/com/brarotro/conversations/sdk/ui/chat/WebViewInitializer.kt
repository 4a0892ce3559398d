/*
 * Sets the SDK on the chat view, attaches a cached web view, stores the conversation id and loads
 * the page. Any failure is logged and shown as an inflate error.
 */
package com.brarotro.conversations.sdk.ui.chat

import android.view.ViewGroup
import timber.log.Timber
import com.brarotro.conversations.sdk.ConversationsMobile

// Attaches a cached web view to the chat view and loads the conversation page.
class WebViewInitializer(
    private val view: ChatView,
    private val mobile: ConversationsMobile,
    private val conversationId: String,
) {
    suspend fun run() {
        try {
            view.sdk = mobile
            val webView = view.obtainWebViewFromCache()
            (webView.getParent() as? ViewGroup)?.removeView(webView)
            webView.setup(view)
            view.webView = webView
            // The web view fills its parent both ways. This relies on the view having just been
            // detached from any previous parent, because addView rejects a child that already has
            // one.
            view.addView(view.webView, ViewGroup.LayoutParams(-1, -1))
            view.conversationId = conversationId
            view.loadPage(ignoreCache = true)
        } catch (t: Throwable) {
            Timber.tag("ChatView")
            Timber.log(2, t, "Init ChatView failed.")
            view.showError(ChatEvent.Error(IllegalStateException("Inflate error")))
        }
    }
}
