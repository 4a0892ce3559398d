/*
 * Suspends while the recording view cancels through its cancelRecording method.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

internal class CancelRecordingFunction(
    private val view: RecordingView,
) {

    suspend operator fun invoke() = view.cancelRecording()
}
