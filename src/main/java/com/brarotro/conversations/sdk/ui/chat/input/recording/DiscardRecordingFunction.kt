/*
 * Calls the recording view's discardRecording directly, without suspending, and returns its
 * result.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

internal class DiscardRecordingFunction(
    private val view: RecordingView,
) {

    operator fun invoke() = view.discardRecording()
}
