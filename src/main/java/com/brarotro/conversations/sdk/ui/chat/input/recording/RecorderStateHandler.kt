/*
 * Reacts to recorder events by stopping the recorder, both on StopEvent and on ErrorEvent2.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderImpl
import unnamed.ErrorEvent2
import unnamed.RecorderEvent
import unnamed.StopEvent

internal class RecorderStateHandler(private val recorder: AudioRecorderImpl) {
    suspend operator fun invoke(event: RecorderEvent) {
        when (event) {
            StopEvent -> recorder.stop()
            // An error event is handled the same way as a normal stop.
            ErrorEvent2 -> recorder.stop()
        }
    }
}
