package com.brarotro.conversations.sdk.ui.chat.input.recording

import unnamed.AudioRecorder

internal class ReleaseRecorderAction(private val recorder: AudioRecorder) : suspend () -> Unit {
    /**
     * Releasing is done by stopping the recorder.
     */
    override suspend operator fun invoke() = recorder.stop()
}
