/*
 * SDK-side error built entirely from the NO_TOKEN_EXCEPTION code and message.
 */
package com.brarotro.conversations.sdk.exceptions

class NoTokenException : CMException(
    CMExceptionCode.NO_TOKEN_EXCEPTION.code, CMExceptionCode.NO_TOKEN_EXCEPTION.message, type = CMException.Type.SDK_ERROR
)
