package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.agent.AgentStatus

/**
 * Room type converter for [AgentStatus] enum fields.
 */
class AgentStatusConverter : BaseConverter<AgentStatus>() {

    /**
     * A stored name that is not an AgentStatus constant throws IllegalArgumentException.
     */
    override fun objectFromString(value: String): AgentStatus {
        return AgentStatus.valueOf(value)
    }
}
