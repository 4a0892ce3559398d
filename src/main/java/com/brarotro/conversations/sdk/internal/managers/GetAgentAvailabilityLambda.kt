package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Looks up availability for one identity on one channel; the cast requires an ApiCommunicator.
 */
internal class GetAgentAvailabilityLambda(
    private val agentsManager: AgentsManagerImpl,
    private val channelSource: String,
    private val identity: String
) : suspend () -> GetAgentAvailabilityResponse {
    override suspend operator fun invoke(): GetAgentAvailabilityResponse {
        return (agentsManager.communicator as ApiCommunicator).agentService.getAvailability(channelSource, identity)
    }
}
