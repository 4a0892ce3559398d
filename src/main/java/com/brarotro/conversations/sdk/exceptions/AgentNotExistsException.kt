package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for any situation where the requested agent does not exist.
 */
class AgentNotExistsException : CMException(
    CMExceptionCode.AGENT_DOESNT_EXIST.code,
    CMExceptionCode.AGENT_DOESNT_EXIST.message,
    cause = null,
    type = Type.SDK_ERROR
)
