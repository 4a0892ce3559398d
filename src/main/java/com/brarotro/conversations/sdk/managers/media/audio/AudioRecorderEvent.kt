package com.brarotro.conversations.sdk.managers.media.audio

/**
 * Sealed class representing various events that can occur during audio recording.
 */
sealed class AudioRecorderEvent {
    /**
     * Event fired when the maximum allowed file size is reached during recording.
     */
    object MaxFileSizeReached : AudioRecorderEvent()

    /**
     * Event fired when the maximum allowed recording duration is reached.
     */
    object MaxDurationReached : AudioRecorderEvent()
}
