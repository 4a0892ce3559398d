/*
 * Wraps an unclassified two-factor auth failure as an Api2FAException with the fixed
 * UNKNOWN_TWO_FACTOR_AUTH_EXCEPTION code; a non-null message is appended after a space to that
 * code's default message.
 */
package com.brarotro.conversations.sdk.exceptions

class Unknown2FAErrorException(
    httpCode: Int,
    violation: String? = null,
    message: String? = null
) : Api2FAException(
    httpCode = httpCode,
    code = CMExceptionCode.UNKNOWN_TWO_FACTOR_AUTH_EXCEPTION.code,
    message = "${CMExceptionCode.UNKNOWN_TWO_FACTOR_AUTH_EXCEPTION.message}${message?.let { " $it" } ?: ""}",
    violation = violation)
