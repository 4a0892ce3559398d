/*
 * Fetches the session agent's queues in one call with the fixed arguments 999 and 0. When the
 * agent has no id, no call is made, and an empty Queues with zeroed pagination is returned
 * instead.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.queue.Queues
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.app.managers.SessionManager

class GetAgentQueuesImpl(
    private val agentsManager: AgentsManager,
    private val sessionManager: SessionManager,
) :
    GetAgentQueues {
    override suspend fun invoke(): Queues {
        return sessionManager.agent.id?.let { agentsManager.getAgentQueues(it, 999L, 0L) }
            ?: Queues(emptyList(), Pagination(0, 0, null, 0))
    }
}
