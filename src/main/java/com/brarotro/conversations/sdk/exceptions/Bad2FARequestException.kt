package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a two-factor authentication malformed request.
 */
class Bad2FARequestException(httpCode: Int, violation: String? = null, message: String? = null) : Api2FAException(
    httpCode = httpCode,
    code = CMExceptionCode.BAD_TWO_FACTOR_AUTH_REQUEST_EXCEPTION.code,
    message = CMExceptionCode.BAD_TWO_FACTOR_AUTH_REQUEST_EXCEPTION.message + (message?.let { " $it" } ?: ""),
    violation = violation
)
