package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Forwards the transfer-candidate query; every argument is nullable and passed through untouched.
 */
internal class CallTransferAgentsLambda(
    private val manager: AgentsManagerImpl,
    private val queue: String?,
    private val offset: Long?,
    private val limit: Long?,
    private val searchTerm: String?,
) {

    /**
     * Fails with ClassCastException if the communicator is not an ApiCommunicator.
     */
    suspend operator fun invoke() = (manager.communicator as ApiCommunicator)
        .agentService
        .getAgentsForCallTransfer(
            queue = queue,
            offset = offset,
            limit = limit,
            searchTerm = searchTerm,
        )
}
