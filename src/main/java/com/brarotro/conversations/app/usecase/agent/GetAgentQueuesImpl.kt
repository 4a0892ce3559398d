/*
 * Fetches an agent's queues from the queues manager, passing the id and limit through unchanged,
 * and returns an empty list when the manager returns null.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.models.queue.Queue
import javax.inject.Inject

class GetAgentQueuesImpl @Inject constructor(
    private val queuesManager: QueuesManager
) : GetAgentQueues {

    override suspend fun invoke(agentId: String?, limit: Long?): List<Queue> {
        val result = queuesManager.getQueues(agentId, limit)

        return result?.queues ?: emptyList()
    }
}
