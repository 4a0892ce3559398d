package com.brarotro.conversations.sdk.managers.media.audio

import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing audio recording functionality.
 */
interface AudioRecorder {
    /**
     * Starts audio recording with the specified file configuration.
     *
     * @param filePath Absolute path where the recording file will be saved
     */
    suspend fun startRecording(
        filePath: String,
        maxFileSizeBytes: Long = 10_485_760,
        maxDurationMs: Int = 600_000,
    )

    /**
     * Stops the ongoing audio recording.
     */
    suspend fun stopRecording()

    /**
     * Flow of audio recording events.
     */
    val events: Flow<AudioRecorderEvent>
}
