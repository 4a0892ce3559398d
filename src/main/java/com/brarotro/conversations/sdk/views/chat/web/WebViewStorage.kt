package com.brarotro.conversations.sdk.views.chat.web

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

/**
 * Keeps a single chat web view instance, created on first request and reused afterwards.
 *
 * @property cachedInstance cached WebView instance
 */
internal object WebViewStorage {

    /**
     * Holds a context-bound view for the life of the process until resetCache is called.
     */
    private var cachedInstance: ChatWebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun getWebViewInstance(context: Context): ChatWebView {
        // Settings are applied only when creating; a cached instance is returned as is, ignoring
        // the passed context.
        return cachedInstance ?: ChatWebView(context).apply {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            cachedInstance = this
        }
    }

    fun resetCache() {
        cachedInstance = null
    }
}
