/*
 * SDK-type error with fixed code and message; carries no cause or data.
 */
package com.brarotro.conversations.sdk.exceptions

class NoTemplatesException : CMException(
    CMExceptionCode.NO_TEMPLATES_EXCEPTION.code,
    CMExceptionCode.NO_TEMPLATES_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
