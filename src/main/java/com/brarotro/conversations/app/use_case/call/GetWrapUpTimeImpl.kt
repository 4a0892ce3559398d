/*
 * Returns an agent's wrap-up time in seconds as a Long, defaulting to 30 when the manager reports
 * none.
 */
package com.brarotro.conversations.app.use_case.call

import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.app.usecase.call.GetWrapUpTime

class GetWrapUpTimeImpl(private val agentsManager: AgentsManager) : GetWrapUpTime {

    override suspend fun invoke(agentId: String) = agentsManager.getWrapUpTime(agentId).wrapUpSeconds?.toLong() ?: 30L
}
