/*
 * Declares one mapping from the generated GraphQL AgentName2 type to the SDK's AgentName model.
 */
package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentName2;
import com.brarotro.conversations.sdk.models.agent.AgentName;

/**
 * Converts agent GraphQL results into SDK models.
 */
public interface AgentConverter extends Converter {
    AgentName toAgentName(AgentName2 agentName);
}
