/*
 * Sets an agent's availability in a single queue and records an analytics event first.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Availability
import javax.inject.Inject

class ChangeQueueAvailabilityImpl @Inject constructor(
    private val getAgent: GetAgent,
    private val agentsManager: AgentsManager,
    private val analyticsManager: AnalyticsManager,
) : ChangeQueueAvailability {
    override suspend operator fun invoke(queueId: String, availability: Boolean, agentId: String?) {

        // The event is tracked before the call, so it is recorded even if setAvailability fails.
        analyticsManager.trackEvent(AnalyticsManager.EventBuilder.QueueAvailabilityChanged)

        // An explicit agentId wins; otherwise the current agent's id is used, falling back to an
        // empty string when that is null.
        val id = agentId ?: getAgent().id ?: ""

        agentsManager.setAvailability(
            agentId = id,
            queueId = queueId,
            availability = Availability(isAvailable = availability)
        )
    }
}
