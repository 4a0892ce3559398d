/*
 * Passes the agent and queue ids straight to AgentsManager and returns its availability unchanged.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Availability

import javax.inject.Inject

internal class GetQueueAvailabilityImpl @Inject constructor(
    private val agentsManager: AgentsManager
) : GetQueueAvailability {

    /**
     * Named arguments keep the two String ids from being swapped by position.
     */
    override suspend operator fun invoke(agentId: String, queueId: String): Availability = agentsManager.getAvailability(
        agentId = agentId,
        queueId = queueId
    )
}
