/*
 * SDK-type error with a fixed code and message and a null cause.
 */
package com.brarotro.conversations.sdk.exceptions

class NoLocationException : CMException(
    CMExceptionCode.NO_LOCATION_EXCEPTION.code,
    CMExceptionCode.NO_LOCATION_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
