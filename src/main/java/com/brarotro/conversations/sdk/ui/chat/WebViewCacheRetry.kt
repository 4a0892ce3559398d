/*
 * Retries getting a ChatWebView from the chat view's cache up to five times. It prefers the
 * hosting activity as context and falls back to the view's own context.
 */
package com.brarotro.conversations.sdk.ui.chat

import com.brarotro.conversations.sdk.ui.chat.web.ChatWebView
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.utils.getActivity
import kotlinx.coroutines.delay

// Tries up to five times to obtain a web view from the cache, waiting between attempts.
class WebViewCacheRetry(
    private val chatView: ChatView,
) {
    suspend fun run(): ChatWebView {
        var lastError: Throwable? = null
        for (i in 0 until 5) {
            try {
                val webViewCache = chatView.webViewCache
                val context = chatView.getActivity()
                return webViewCache.obtain(context ?: (chatView.getContext()))
            } catch (e: Throwable) {
                lastError = e
                Timber.tag("ChatView")
                Timber.log(6, "Obtain ChatWebView from cache attempt ${i + 1}/5 failed.")
                // The 100 ms wait also follows the fifth failure, so a complete failure costs
                // about 500 ms before the last error is rethrown.
                delay(100L)
            }
        }
        throw lastError
            ?: IllegalStateException("Failed to obtain ChatWebView from cache.")
    }
}
