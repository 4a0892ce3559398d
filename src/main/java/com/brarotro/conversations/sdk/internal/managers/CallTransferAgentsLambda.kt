/*
 * Fetches the agents available for call transfer from the agent service. The optional queue,
 * paging and order arguments are forwarded as given, and nothing is recorded in AgentNameProvider.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class CallTransferAgentsLambda(
    private val manager: AgentsManagerImpl,
    private val queueId: String?,
    private val page: Long?,
    private val limit: Long?,
    private val orderBy: String?,
) {

    /**
     * Throws ClassCastException if the communicator is not an ApiCommunicator.
     */
    suspend operator fun invoke() = (manager.communicator as ApiCommunicator)
        .agentService
        .getAgentsForCallTransfer(
            queueId = queueId,
            page = page,
            limit = limit,
            orderBy = orderBy,
        )
}
