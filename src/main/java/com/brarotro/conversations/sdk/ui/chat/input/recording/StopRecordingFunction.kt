/*
 * Suspends while the recording view stops recording through its stopRecording method.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

internal class StopRecordingFunction(
    private val view: RecordingView,
) {

    suspend operator fun invoke() = view.stopRecording()
}
