/*
 * Runs StopRecorderFunction on the given recorder inside the view's runCatchingSuspend wrapper,
 * with sendErrorEvent set to true.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder

internal class ReleaseRecorderFunction(
    private val view: RecordingView,
) {

    suspend operator fun invoke(recorder: AudioRecorder) =
        view.runCatchingSuspend(
            sendErrorEvent = true,
            action = { StopRecorderFunction(recorder, view)() }
        )
}
