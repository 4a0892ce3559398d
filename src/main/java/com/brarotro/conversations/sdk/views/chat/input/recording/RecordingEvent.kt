/*
 * Recording signals that carry no state: cancel, discard, or an error holding its cause.
 */
package com.brarotro.conversations.sdk.views.chat.input.recording

sealed class RecordingEvent {
    object Cancel : RecordingEvent()
    object Discard : RecordingEvent()
    data class Error(val throwable: Throwable) : RecordingEvent()
}
