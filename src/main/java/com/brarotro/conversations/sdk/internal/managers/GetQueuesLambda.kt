package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Fetches a page of queues for a conversation; null paging arguments are passed on unchanged.
 */
internal class GetQueuesLambda(
    private val manager: QueuesManagerImpl,
    private val conversationId: String,
    private val limit: Long?,
    private val offset: Long?,
    private val pageToken: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (manager.communicator as ApiCommunicator).queueService.getQueues(conversationId, limit, offset, pageToken)
}
