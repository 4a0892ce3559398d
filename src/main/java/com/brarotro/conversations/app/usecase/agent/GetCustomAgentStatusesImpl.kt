/*
 * Fetches the visible custom agent statuses and keeps the most recent fetch in memory for later
 * calls.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import javax.inject.Inject

class GetCustomAgentStatusesImpl @Inject constructor(
    private val agentsManager: AgentsManager
) : GetCustomAgentStatuses {

    private var cache: List<CustomAgentStatus>? = null

    override suspend fun invoke(ignoreCache: Boolean): List<CustomAgentStatus> {
        if (!ignoreCache) {
            val cache = cache
            if (cache != null) {
                return cache
            }
        }

        val statuses = agentsManager.getCustomStatuses()?.visibleAgentStatuses

        // A null result is stored as null, so the next call fetches again instead of returning an
        // empty list.
        this.cache = statuses

        return statuses ?: emptyList()
    }
}
