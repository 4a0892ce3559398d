package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a general situation when the provided credentials are missing.
 */
class MissingCredentialsException(message: String? = null) : CMException(
    CMExceptionCode.MISSING_CREDENTIALS_EXCEPTION.code,
    CMExceptionCode.MISSING_CREDENTIALS_EXCEPTION.message + (message?.let { " $it" } ?: ""),
    type = Type.SDK_ERROR
)
