package com.brarotro.conversations.sdk.managers.media.audio

import android.Manifest
import android.media.MediaRecorder
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.withContext
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

/**
 * Implementation of the AudioRecorder interface using Android's MediaRecorder.
 */
internal class AudioRecorderImpl(
    private val permissionProvider: PermissionProvider,
    private val recorderConfig: RecorderConfig = RecorderConfig(),
) : AudioRecorder {
    /**
     * Internal MediaRecorder instance, volatile for thread safety.
     */
    @Volatile
    private var mediaRecorder: MediaRecorder? = null

    /**
     * Mutable shared flow for internal event management.
     */
    internal val mutableEvents =
        MutableSharedFlow<AudioRecorderEvent>(
            replay = 0,
            // The buffer capacity is 1, meaning that a newly emitted value is dropped when the buffer is full.
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    /**
     * Public immutable flow of audio recording events.
     */
    override val events: Flow<AudioRecorderEvent> = mutableEvents

    /**
     * Starts the audio recording process in an IO dispatcher context.
     *
     * @param filePath Path where the recording file will be saved
     * @param maxFileSizeBytes Maximum allowed file size (default 10 MiB)
     * @param maxDurationMs Maximum recording duration (default 10 minutes)
     * @throws PermissionsNotGrantedException if required permissions are not granted
     */
    override suspend fun startRecording(
        filePath: String,
        maxFileSizeBytes: Long,
        maxDurationMs: Int,
    ) = withContext(Dispatchers.IO) {
        // Permission check
        val isPermissionGranted =
            permissionProvider.requestPermission(
                arrayOf(Manifest.permission.RECORD_AUDIO),
            ).any { it.granted }
        // The permission is requested before any recorder is built, so a refusal leaves no
        // MediaRecorder to release.
        if (!isPermissionGranted) {
            throw PermissionsNotGrantedException(Manifest.permission.RECORD_AUDIO)
        }

        // Initialize MediaRecorder with basic configuration
        val recorder =
            MediaRecorder().apply {
                // Set up info listener to capture file size and duration events
                setOnInfoListener(
                    MediaRecorderInfoListener(this@AudioRecorderImpl, this),
                )

                // Configure audio source and output format from recorderConfig
                setAudioSource(recorderConfig.audioSource)
                // Output format must be set after the audio source and before the output file and
                // encoder, or MediaRecorder throws IllegalStateException.
                setOutputFormat(recorderConfig.outputFormat)
                setOutputFile(filePath)
                setAudioEncoder(recorderConfig.audioEncoder)

                // Set recording limits to control file size and duration
                setMaxFileSize(maxFileSizeBytes)
                // A zero or negative value disables the duration limit, so MaxDurationReached is
                // then never raised for this recording.
                setMaxDuration(maxDurationMs)

                // Standard MediaRecorder lifecycle methods in specific order
                try {
                    prepare()
                    // If prepare() or start() throws, the exception leaves this method before
                    // mediaRecorder is assigned, so a failed start never replaces the stored recorder.
                    start()
                } catch (e: Exception) {
                    release()
                    throw e
                }
            }

        // Store reference to the active recorder
        mediaRecorder = recorder
    }

    /**
     * Stops the current recording and performs cleanup.
     * Releases the recorder and clears the reference to it.
     */
    override suspend fun stopRecording() =
        withContext(Dispatchers.IO) {
            // Stop and release the recorder, then clear the reference
            mediaRecorder?.apply {
                // stop() on a recorder that captured no usable data throws RuntimeException;
                // the recorder is still released and the reference cleared before it propagates.
                try {
                    stop()
                } finally {
                    release()
                    mediaRecorder = null
                }
            }
            // Clearing the reference makes a second stopRecording() a no-op instead of calling
            // stop() on a released recorder.
            mediaRecorder = null
        }
}
