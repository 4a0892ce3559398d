/*
 * Declares suspending lookups of one queue by id and of a page of queues, all paging arguments
 * optional.
 */
package com.brarotro.conversations.sdk.managers.queue

import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.Queues

interface QueuesManager {
    suspend fun getQueue(queueId: String): Queue

    suspend fun getQueues(
            limit: Long? = null,
            page: Long? = null,
            orderBy: String? = null
    ): Queues
}
