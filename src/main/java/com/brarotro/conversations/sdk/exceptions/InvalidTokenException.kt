package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a general situation when the provided token is invalid.
 */
class InvalidTokenException(message: String? = null) : CMException(
    CMExceptionCode.INVALID_TOKEN_EXCEPTION.code,
    CMExceptionCode.INVALID_TOKEN_EXCEPTION.message + (message?.let { " $it" } ?: ""),
    type = Type.SDK_ERROR
)
