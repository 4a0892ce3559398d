package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Lists the custom agent statuses; the cast requires an ApiCommunicator.
 */
internal class GetCustomStatusesLambda(private val agentsManager: AgentsManagerImpl) : suspend () -> List<UserCustomStatusResponse> {
    override suspend operator fun invoke(): List<UserCustomStatusResponse> =
        (agentsManager.communicator as ApiCommunicator).agentService.getCustomStatuses()
}
