package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for an unclassified TOTP enrolment issue.
 */
class TotpEnrolmentException(cause: Throwable? = null) : CMException(
    CMExceptionCode.TOTP_ENROLMENT_EXCEPTION.code,
    CMExceptionCode.TOTP_ENROLMENT_EXCEPTION.message,
    cause = cause,
    type = Type.SDK_ERROR
)
