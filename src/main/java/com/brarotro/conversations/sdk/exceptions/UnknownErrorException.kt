/*
 * Builds a CMException of type UNKNOWN_ERROR with the fixed UNKNOWN_EXCEPTION code; a non-null
 * caller message replaces the code's default message.
 */
package com.brarotro.conversations.sdk.exceptions

class UnknownErrorException(cause: Throwable? = null, message: String? = null) : CMException(
    code = CMExceptionCode.UNKNOWN_EXCEPTION.code,
    message = message ?: CMExceptionCode.UNKNOWN_EXCEPTION.message,
    cause = cause,
    type = Type.UNKNOWN_ERROR
)
