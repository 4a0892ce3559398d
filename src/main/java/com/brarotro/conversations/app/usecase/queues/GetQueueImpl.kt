/*
 * Fetches one Queue by delegating straight to QueuesManager.getQueue. A null from the manager is
 * passed through to the caller unchanged.
 */
package com.brarotro.conversations.app.usecase.queues

import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.models.queue.Queue
import javax.inject.Inject

class GetQueueImpl @Inject constructor(
    private val queuesManager: QueuesManager,
) : GetQueue {

    override suspend operator fun invoke(queueId: String): Queue? = queuesManager.getQueue(queueId)
}
