/*
 * Fetches a page of queues, forwarding agentId, limit, page and orderBy unchanged; each may be
 * null and is then passed on as null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.queue.Queues
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetQueuesLambda(
    private val manager: QueuesManagerImpl,
    private val agentId: String?,
    private val limit: Long?,
    private val page: Long?,
    private val orderBy: String?
) : suspend () -> Queues {
    override suspend fun invoke(): Queues =
        (manager.communicator as ApiCommunicator).queueService.getQueues(agentId, limit, page, orderBy)
}
