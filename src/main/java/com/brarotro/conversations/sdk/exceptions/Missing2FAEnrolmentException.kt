package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a two-factor authentication required enrolment.
 */
class Missing2FAEnrolmentException(httpCode: Int, violation: String? = null, message: String? = null) : Api2FAException(
    httpCode = httpCode,
    code = CMExceptionCode.MISSING_TWO_FACTOR_ENROLMENT_EXCEPTION.code,
    message = CMExceptionCode.MISSING_TWO_FACTOR_ENROLMENT_EXCEPTION.message + (message?.let { " $it" } ?: ""),
    violation = violation
)
