/*
 * Postpones wrap-up by resolving the agent id through GetAgentId and passing it, together with the
 * interval, to AgentsManager.
 */
package com.brarotro.conversations.app.usecase.call

import androidx.compose.runtime.internal.StabilityInferred
import com.brarotro.conversations.app.usecase.agent.GetAgentId
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.ActionResult
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PostponeWrapUpImpl @Inject constructor(
    private val agentsManager: AgentsManager,
    private val getAgentId: GetAgentId
): PostponeWrapUp {

    /**
     * The agent id is looked up again on each call rather than stored, and the ActionResult goes
     * back to the caller unchanged.
     */
    override suspend operator fun invoke(secondsInterval: Int): ActionResult? {
        return agentsManager.postponeWrapUp(getAgentId(), secondsInterval)
    }
}
