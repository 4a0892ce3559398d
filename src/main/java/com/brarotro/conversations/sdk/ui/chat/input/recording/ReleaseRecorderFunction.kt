package com.brarotro.conversations.sdk.ui.chat.input.recording

import unnamed.AudioRecorder

internal class ReleaseRecorderFunction(
    private val view: RecordingView,
) {

    suspend operator fun invoke(recorder: AudioRecorder) =
        view.runCatchingSuspend(
            m4a = true,
            afterFinally = StopRecorderFunction(recorder, view)
        )
}
