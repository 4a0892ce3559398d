package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentName2;
import com.brarotro.conversations.sdk.models.agent.AgentName;

/**
 * The agent converter the SDK module builds; copies the id and display name of an agent name
 * result.
 */
public final class DefaultConverter implements AgentConverter {
    @Override
    public AgentName toAgentName(AgentName2 agentName) {
        return new AgentName(agentName.getId(), agentName.getDisplayName());
    }
}
