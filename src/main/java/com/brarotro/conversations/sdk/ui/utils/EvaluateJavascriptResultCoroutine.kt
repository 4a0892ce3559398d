/*
 * Suspends until evaluateJavascriptSuspend returns a WebView script's result and returns it; on
 * failure it tells onError and returns an empty string instead.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

internal class EvaluateJavascriptResultCoroutine(
    private val onError: (Throwable) -> Unit,
    private val webView: WebView,
    private val script: String,
) {

    suspend fun CoroutineScope.evaluate(): String {
        return runCatching {
            webView.evaluateJavascriptSuspend(script)
        }.onFailure { throwable ->
            onError(throwable)
        }.getOrDefault("")
    }
}
