package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a general situation when the provided credentials are invalid.
 */
class InvalidCredentialsException(message: String? = null) : CMException(
    CMExceptionCode.INVALID_CREDENTIALS_EXCEPTION.code,
    CMExceptionCode.INVALID_CREDENTIALS_EXCEPTION.message + (message?.let { " $it" } ?: ""),
    type = Type.SDK_ERROR
)
