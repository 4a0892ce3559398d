package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.agent.Availability

/**
 * Looks up the availability of one agent in one queue; the cast requires an ApiCommunicator.
 */
internal class GetAgentAvailabilityLambda(
    private val agentsManager: AgentsManagerImpl,
    private val agentId: String,
    private val queueId: String
) : suspend () -> Availability {
    override suspend operator fun invoke(): Availability {
        return (agentsManager.communicator as ApiCommunicator).agentService.getAvailability(agentId, queueId)
    }
}
