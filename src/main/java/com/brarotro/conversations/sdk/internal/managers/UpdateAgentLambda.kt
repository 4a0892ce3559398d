/*
 * Sends new agent data to the agent service and returns the object the service gives back.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.providers.AgentNameProvider

internal class UpdateAgentLambda(
    private val provider: AgentsManagerImpl,
    private val agentId: String,
    private val agentData: AgentData,
) {
    /**
     * apply keeps the returned object as the result while it records that object's id and display
     * name in AgentNameProvider.
     */
    suspend operator fun invoke() = provider.communicator.agentService.updateAgent(agentId, agentData).apply {
        AgentNameProvider.addAgentName(id, displayName)
    }
}
