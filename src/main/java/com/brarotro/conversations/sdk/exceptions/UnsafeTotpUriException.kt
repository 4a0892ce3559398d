/*
 * Common base whose subclasses all share the TOTP_UNSAFE_URI_EXCEPTION code and message, no cause
 * and the SDK_ERROR type, so callers can catch them together.
 */
package com.brarotro.conversations.sdk.exceptions

abstract class UnsafeTotpUriException: CMException(
    code = CMExceptionCode.TOTP_UNSAFE_URI_EXCEPTION.code,
    message = CMExceptionCode.TOTP_UNSAFE_URI_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
