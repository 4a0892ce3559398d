/*
 * Requests microphone permission through the owner, then builds a MediaRecorder that writes AAC
 * audio to outputPath within the given size and duration limits, starts it and hands it to the
 * owner. The owner supplies the permission provider and context and receives the running recorder.
 */
package com.brarotro.conversations.sdk.ui.internal.utils

import android.Manifest
import android.media.MediaRecorder
import android.os.Build

import com.brarotro.conversations.common.utils.allGranted
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException

import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderImpl
import unnamed.RecorderInfoListener

internal class AudioRecordingStarter(
    private val owner: AudioRecorderImpl,
    private val outputPath: String,
    private val maxFileSize: Long,
    private val maxDurationMs: Int
) {

    @Suppress("DEPRECATION")
    suspend fun start() {
        val toRequest = arrayOf(Manifest.permission.RECORD_AUDIO)
        val results = owner.permissionProvider.requestPermission(toRequest)
        if (!results.allGranted()) {
            throw PermissionsNotGrantedException(toRequest)
        }

        val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(owner.context)
        } else {
            MediaRecorder()
        }

        mediaRecorder.setOnInfoListener(RecorderInfoListener(owner))
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mediaRecorder.setOutputFile(outputPath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.setMaxFileSize(maxFileSize)
        mediaRecorder.setMaxDuration(maxDurationMs)
        // The setters above keep MediaRecorder's required order: source, then format, then file
        // and encoder; prepare must come before start, and owner.recorder is assigned only after
        // start returns.
        mediaRecorder.prepare()
        mediaRecorder.start()

        owner.recorder = mediaRecorder
    }
}
