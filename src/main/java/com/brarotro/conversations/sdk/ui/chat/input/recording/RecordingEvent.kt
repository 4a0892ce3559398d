/*
 * Events a recording can report: cancel, discard, or an error with its cause.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

sealed class RecordingEvent {
    object Cancel : RecordingEvent()
    object Discard : RecordingEvent()
    data class Error(val throwable: Throwable) : RecordingEvent()
}
