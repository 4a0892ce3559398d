package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a general situation when the provided token is missing.
 */
class MissingTokenException(message: String? = null) : CMException(
    CMExceptionCode.MISSING_TOKEN_EXCEPTION.code,
    CMExceptionCode.MISSING_TOKEN_EXCEPTION.message + (message?.let { " $it" } ?: ""),
    type = Type.SDK_ERROR
)
