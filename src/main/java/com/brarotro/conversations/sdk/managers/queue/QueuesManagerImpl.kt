/*
 * Fulfils the queue lookups by calling the communicator's queue service and passing each result
 * through the inherited wrapSuspend.
 */
package com.brarotro.conversations.sdk.managers.queue

import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.Queues
import unnamed.Communicator

internal class QueuesManagerImpl(
  private val communicator: Communicator
) : BaseManager(), QueuesManager {

    override suspend fun getQueue(queueId: String): Queue {
        return wrapSuspend {
            communicator.queueService().getQueue(queueId)
        }
    }

    /**
     * Passes limit, page and orderBy through unchanged, so nulls reach the service as given.
     */
    override suspend fun getQueues(limit: Long?, page: Long?, orderBy: String?): Queues {
        return wrapSuspend {
            communicator.queueService().getQueues(limit, page, orderBy)
        }
    }

}
