/*
 * Wraps a recorder as a suspending no-argument action that stops its recording when run.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder

internal class ReleaseRecorderAction(private val recorder: AudioRecorder) : suspend () -> Unit {
    override suspend operator fun invoke() = recorder.stopRecording()
}
