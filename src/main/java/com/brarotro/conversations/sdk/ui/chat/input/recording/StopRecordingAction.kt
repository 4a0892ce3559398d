/*
 * Suspending action that ends whatever the recording view is doing: pauses playback, or switches a
 * finished recording into player mode and stops the recorder.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

internal class StopRecordingAction(private val view: RecordingView) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (view.mode.value) {
            RecordingMode.Idle -> return
            is RecordingMode.Player -> view.pausePlayer()
            is RecordingMode.Recording -> {
                // Player mode is set before stopping, and only when a record file exists.
                view.mode.value.recordFile?.let { recordFile ->
                    view.setMode(RecordingMode.Player(recordFile))
                }
                view.runCatchingSuspend(
                    errorMessage = "Failed to stop recording.",
                    action = StopRecorderAction(view)
                )
            }
        }
    }
}
