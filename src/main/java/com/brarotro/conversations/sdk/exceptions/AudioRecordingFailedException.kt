package com.brarotro.conversations.sdk.exceptions

/**
 * This exception is thrown if the audio recording fails.
 */
class AudioRecordingFailedException(
    cause: Throwable? = null,
    message: String? = null
) : CMException(
    code = CMExceptionCode.AUDIO_RECORDING_FAILED_EXCEPTION.code,
    message = message ?:CMExceptionCode.AUDIO_RECORDING_FAILED_EXCEPTION.message,
    cause = cause,
    type = Type.SDK_ERROR
)
