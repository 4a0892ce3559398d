/*
 * Ties the editor WebView to the host lifecycle, pausing WebView timers on pause and resuming them
 * on resume.
 */
package com.brarotro.conversations.sdk.ui.compose

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class FroalaEditorLifecycleObserver(private val webView: WebView) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        webView.pauseTimers()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        webView.resumeTimers()
    }
}
