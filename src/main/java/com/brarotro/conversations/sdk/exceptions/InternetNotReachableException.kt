package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for no internet connection.
 */
class InternetNotReachableException(
    cause: Throwable,
) : CMException(
    CMExceptionCode.INTERNET_NOT_REACHABLE_EXCEPTION.code,
    CMExceptionCode.INTERNET_NOT_REACHABLE_EXCEPTION.message,
    cause = cause,
    type = Type.SDK_ERROR
)
