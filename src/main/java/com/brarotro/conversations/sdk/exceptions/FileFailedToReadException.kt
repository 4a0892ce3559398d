/*
 * SDK-type error with a fixed code and message and no cause or extra fields.
 */
package com.brarotro.conversations.sdk.exceptions

class FileFailedToReadException : CMException(
    CMExceptionCode.FILE_FAILED_TO_READ_EXCEPTION.code,
    CMExceptionCode.FILE_FAILED_TO_READ_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
