/*
 * Fetches an agent's extended record through the agent service and stores its display name in
 * AgentNameProvider, keyed by the returned id, before returning the agent.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.providers.AgentNameProvider

internal suspend fun AgentsManagerImpl.loadAgentName(agentId: String): Agent {
    val apiService = (communicator as ApiCommunicator).agentService
    return apiService.getAgent(agentId = agentId, extended = true).also {
        AgentNameProvider.addAgentName(agentId = it.id, agentName = it.displayName)
    }
}
