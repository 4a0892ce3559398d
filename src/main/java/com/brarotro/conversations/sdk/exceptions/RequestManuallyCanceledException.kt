/*
 * SDK-type error with fixed code and message that always wraps a non-null cause.
 */
package com.brarotro.conversations.sdk.exceptions

class RequestManuallyCanceledException(cause: Throwable) : CMException(
    CMExceptionCode.REQUEST_MANUALLY_CANCELED_EXCEPTION.code,
    CMExceptionCode.REQUEST_MANUALLY_CANCELED_EXCEPTION.message,
    cause = cause,
    type = Type.SDK_ERROR
)
