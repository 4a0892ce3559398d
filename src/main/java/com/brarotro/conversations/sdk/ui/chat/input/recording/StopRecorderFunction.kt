/*
 * Stops and releases the recorder's MediaRecorder, then moves the view to Player mode on the file
 * recorded in the current mode.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderImpl

internal class StopRecorderFunction(
    private val recorder: AudioRecorder,
    private val view: RecordingView,
) {

    operator fun invoke() {
        // Stop and release the underlying media recorder
        val impl = recorder as AudioRecorderImpl
        // Release and nulling sit in finally, so a failing stop still frees the recorder, and the
        // stop exception still propagates to the caller.
        impl.mediaRecorder?.let {
            try {
                it.stop()
            } finally {
                it.release()
                impl.mediaRecorder = null
            }
        }
        impl.mediaRecorder = null

        // If the current mode has no record file, the mode is left as it is.
        val file = view.mode.value.recordFile
        if (file != null) {
            view.setMode(RecordingMode.Player(file))
        }
    }
}
