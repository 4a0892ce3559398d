package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for any general situation when an invalid TOTP URI is provided.
 */
abstract class InvalidTotpUriException : CMException(
    CMExceptionCode.TOTP_INVALID_URI_EXCEPTION.code,
    CMExceptionCode.TOTP_INVALID_URI_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
