/*
 * Exception for a disabled agent, whose user-facing message is the agent_disabled string.
 */
package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

class AgentDisabledException : CMAppException(
    stringResourceId = R.string.agent_disabled,
)
