/*
 * Adapts pausing the recording view's player into a suspend (Unit) -> Unit function value; the
 * Unit argument is ignored.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView

internal class RecordingPauseLambda(val recordingView: RecordingView) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        recordingView.pausePlayer()
    }

}
