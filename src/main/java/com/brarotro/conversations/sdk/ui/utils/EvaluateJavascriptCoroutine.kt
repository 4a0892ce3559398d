/*
 * Runs one script in a WebView and hands its string result to a callback, while errors thrown when
 * starting the evaluation go to onError.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

internal class EvaluateJavascriptCoroutine(
    private val onError: (Throwable) -> Unit,
    private val webView: WebView,
    private val script: String,
    private val callback: (String) -> Unit,
) {

    private inline fun invokeCallback(callback: (String) -> Unit, result: String) {
        callback(result)
    }

    suspend fun CoroutineScope.evaluate() {
        try {
            // evaluate returns as soon as this call is made, and the result reaches callback
            // later, outside this try.
            webView.evaluateJavascript(script) { result ->
                invokeCallback(callback, result!!)
            }
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }
}
