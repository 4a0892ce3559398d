/*
 * Stops recording on the given recorder, passing a ReleaseRecorderAction to the view's
 * runCatchingSuspend when invoked.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder

internal class RecorderChangeHandler(private val view: RecordingView) {
    suspend operator fun invoke(recorder: AudioRecorder) {
        view.runCatchingSuspend(action = ReleaseRecorderAction(recorder))
    }
}
