/*
 * Implements QueuesManager by passing each request to BaseManager's withDispatcher. Single-queue
 * and queue-list lookups go through their own lambda classes, while transfer queues call the voice
 * service inline.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.Queues

internal class QueuesManagerImpl(
    val communicator: CommunicationConfig,
) :
    BaseManager(),
    QueuesManager {

    override suspend fun getQueue(queueId: String): Queue? = withDispatcher(GetQueueLambda(this, queueId))

    override suspend fun getQueues(
        agentId: String?,
        limit: Long?,
        page: Long?,
        orderBy: String?,
    ): Queues? = withDispatcher(GetQueuesLambda(this, agentId, limit, page, orderBy))

    /**
     * Unlike the other two methods, this return type is inferred from getTransferQueues. Null
     * limit and page values are forwarded unchanged.
     */
    override suspend fun getTransferQueues(limit: Long?, page: Long?) = withDispatcher {
        (communicator as ApiCommunicator)
            .voiceService
            .getTransferQueues(
                limit = limit,
                page = page,
            )
    }
}
