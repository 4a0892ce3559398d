/*
 * SDK-type error built from one fixed code and message, with no cause.
 */
package com.brarotro.conversations.sdk.exceptions

class FeatureNotImplementedException : CMException(
    CMExceptionCode.FEATURE_NOT_IMPLEMENTED_EXCEPTION.code,
    CMExceptionCode.FEATURE_NOT_IMPLEMENTED_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
