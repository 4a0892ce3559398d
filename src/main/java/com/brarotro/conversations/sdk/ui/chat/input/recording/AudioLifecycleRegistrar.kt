/*
 * Attaches the recording view's audio lifecycle observer to the owner's lifecycle when invoked.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import androidx.lifecycle.LifecycleOwner

internal class AudioLifecycleRegistrar(
    private val owner: LifecycleOwner,
    private val view: RecordingView
) {
    suspend operator fun invoke() {
        owner.lifecycle.addObserver(view.audioLifecycleObserver)
    }
}
