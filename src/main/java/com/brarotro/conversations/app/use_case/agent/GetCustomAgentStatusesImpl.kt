/*
 * Returns the agent's custom statuses. A cached list is reused unless a refresh is forced.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatuses

class GetCustomAgentStatusesImpl(
    private val agentsManager: AgentsManager
) : GetCustomAgentStatuses {

    private var cachedStatuses: List<CustomAgentStatus>? = null

    override suspend fun invoke(forceRefresh: Boolean): List<CustomAgentStatus> {
        // A null visibleAgentStatuses is also cached, so the next call fetches again, and this
        // caller gets an empty list.
        return cachedStatuses.takeIf { !forceRefresh } ?: agentsManager.getCustomStatuses().visibleAgentStatuses.also {
            cachedStatuses = it
        } ?: emptyList()
    }
}
