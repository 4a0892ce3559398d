package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.WrapUp

/**
 * Represents a request to fetch the wrap-up time for a voice call.
 *
 * @param agentId The unique ID of the agent whose wrap-up time is being requested.
 */
internal class WrapUpTimeRequest(
    private val sessionManager: AgentsManagerImpl,
    private val agentId: String,
) : suspend () -> WrapUp {

    /**
     * The portal is called only when the first response has null wrap-up seconds. A zero value is
     * kept, and exceptions from the first call are not caught, so they skip the fallback.
     */
    override suspend operator fun invoke(): WrapUp {
        // Falls back to the portal endpoint when no wrap-up seconds are set.
        return sessionManager.communicator.voiceService.getWrapUpTime(
            agentId = agentId,
        ).takeIf { it.wrapUpSeconds != null }
            ?: sessionManager.communicator.voiceService.getWrapUpTimePortal(
                agentId = agentId,
            )
    }

}
