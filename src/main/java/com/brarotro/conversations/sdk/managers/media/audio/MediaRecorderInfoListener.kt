/*
 * onInfo branches only on what and ignores extra. Each matching code sends one fixed event object,
 * so a repeated callback emits the same event again.
 */
package com.brarotro.conversations.sdk.managers.media.audio

import android.media.MediaRecorder

/**
 * Turns MediaRecorder's limit notifications into [AudioRecorderEvent]s on the recorder's event
 * flow. Other info codes are ignored.
 */
internal class MediaRecorderInfoListener(
    private val audioRecorder: AudioRecorderImpl,
    private val mediaRecorder: MediaRecorder,
) : MediaRecorder.OnInfoListener {

    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        when (what) {
            // tryEmit does not suspend, so the callback returns at once; its result is not used.
            MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED ->
                audioRecorder.mutableEvents.tryEmit(AudioRecorderEvent.MaxFileSizeReached)
            MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ->
                audioRecorder.mutableEvents.tryEmit(AudioRecorderEvent.MaxDurationReached)
        }
    }
}
