/*
 * Fetches the one queue with queueId from the queue service of the manager's ApiCommunicator and
 * returns it as received.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetQueueLambda(
    private val manager: QueuesManagerImpl,
    private val queueId: String
) : suspend () -> Queue {
    override suspend fun invoke(): Queue =
        (manager.communicator as ApiCommunicator).queueService.getQueue(queueId)
}
