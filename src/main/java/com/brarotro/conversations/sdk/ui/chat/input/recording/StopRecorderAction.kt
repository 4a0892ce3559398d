/*
 * Suspending action that stops the view's current recorder, doing nothing when there is none.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

internal class StopRecorderAction(private val view: RecordingView) : suspend () -> Unit {
    override suspend operator fun invoke() {
        view.recorder?.stopRecording()
    }
}
