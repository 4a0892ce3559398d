package com.brarotro.conversations.sdk.managers.media.audio

import android.media.MediaRecorder

/**
 * MediaRecorder settings used by [AudioRecorderImpl]: microphone input recorded as AAC in an MPEG-4
 * container unless other values are given.
 */
internal data class RecorderConfig(
    val audioSource: Int = MediaRecorder.AudioSource.MIC,
    val outputFormat: Int = MediaRecorder.OutputFormat.MPEG_4,
    val audioEncoder: Int = MediaRecorder.AudioEncoder.AAC,
)
