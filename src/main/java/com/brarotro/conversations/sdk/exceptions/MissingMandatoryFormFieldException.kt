/*
 * Classed as a server error rather than an SDK error, with fixed code and message.
 */
package com.brarotro.conversations.sdk.exceptions

class MissingMandatoryFormFieldException : CMException(
    CMExceptionCode.MISSING_MANDATORY_FORM_FIELD_EXCEPTION.code,
    CMExceptionCode.MISSING_MANDATORY_FORM_FIELD_EXCEPTION.message,
    type = Type.SERVER_ERROR
)
