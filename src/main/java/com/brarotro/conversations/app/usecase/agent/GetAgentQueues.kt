/*
 * Suspending contract that lists queues; the agent and the limit are both optional and default to
 * null.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.queue.Queue

interface GetAgentQueues {
    suspend operator fun invoke(agentId: String? = null, limit: Long? = null): List<Queue>
}
