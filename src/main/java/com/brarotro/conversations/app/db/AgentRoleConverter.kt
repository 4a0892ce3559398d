package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.agent.AgentRole

/**
 * Room type converter for [AgentRole] enum fields.
 */
class AgentRoleConverter : BaseConverter<AgentRole>() {

    /**
     * A stored name that is not an AgentRole constant throws IllegalArgumentException.
     */
    override fun objectFromString(value: String): AgentRole {
        return AgentRole.valueOf(value)
    }
}
