/*
 * Keeps a single preconfigured ChatWebView alive across screens as a one-slot pool. The view is
 * built on a MutableContextWrapper around the application context. obtain points the wrapper at
 * the borrower's context and empties the slot; release points it back at the app context and
 * refills the slot. Only one borrower can hold the view at a time: obtain throws while the view is
 * out, and release is accepted only for a context with the same hashCode as the one that obtained
 * it.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.annotation.SuppressLint
import timber.log.Timber
import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.webkit.WebSettings

internal class ChatWebViewCache private constructor(
    private val appContext: Context
) : WebViewCache<ChatWebView> {

    @Volatile
    private var borrower: Int? = null

    /**
     * Holds the hashCode of the one view this cache created, so release can reject any other view.
     */
    private var signature: Int? = null
    private var cachedWebView: ChatWebView? = createWebViewWithAppContext()
        .apply { signature = this.hashCode() }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebViewWithAppContext(): ChatWebView {
        // The wrapper lets each borrower's context be swapped in without recreating the view.
        val appWrapperContext = MutableContextWrapper(appContext)
        return ChatWebView(/* context = */ appWrapperContext).apply {
            isHorizontalScrollBarEnabled = false
            with(settings) {
                javaScriptEnabled = true
                allowFileAccess = false
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Synchronized with release, so the context swap and the slot update happen as one step.
     */
    override fun obtain(borrowerContext: Context): ChatWebView = synchronized(this) {
        // A second obtain before release fails here with IllegalStateException.
        checkNotNull(cachedWebView) { "No cached web view instance when obtain() was called." }

        val cachedContext = cachedWebView!!.context
        if (cachedContext !is MutableContextWrapper) {
            error("Cached web view stored without a mutable context wrapper.")
        }

        cachedContext.baseContext = borrowerContext

        val webView = cachedWebView
        cachedWebView = null
        borrower = borrowerContext.hashCode()

        Timber.tag("ChatWebViewPool").d(
            "Obtaining WebView $signature for borrower $borrower"
        )
        webView!!
    }

    override fun release(webView: ChatWebView, borrowerContext: Context): Boolean =
        synchronized(this) {
            borrowerContext.hashCode().let { currentBorrowerIdentifier ->
                if (borrower != currentBorrowerIdentifier) {
                    return false
                }

                val webViewContext = webView.context
                if (webViewContext !is MutableContextWrapper) {
                    error("Cached web view stored without a mutable context wrapper.")
                }
                webViewContext.baseContext = appContext

                if (signature != webView.hashCode()) {
                    error("A different web view is released than what we have given out.")
                }

                Timber.tag("ChatWebViewPool").d(
                    "Releasing WebView ${webView.hashCode()} from borrower ${borrowerContext.hashCode()}"
                )
                cachedWebView = webView
                borrower = null
                true
            }
        }

    companion object {
        /**
         * Accessed only inside synchronized methods; while an instance exists, the appContext
         * passed to getInstance is ignored.
         */
        private var instance: ChatWebViewCache? = null

        @Synchronized
        fun getInstance(appContext: Context): WebViewCache<ChatWebView> =
            instance ?: ChatWebViewCache(appContext).also { instance = it }

        @Synchronized
        fun reset() {
            // Drops only the reference; the next getInstance builds a fresh view.
            instance = null
        }
    }
}
