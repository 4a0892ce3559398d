/*
 * Sends a heartbeat for the given agent through the agent service and returns its ActionResult
 * unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.ActionResult

internal class HeartbeatAction(
    private val owner: AgentsManagerImpl,
    private val agentId: String
): suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        return owner.communicator.agentService.heartbeat(agentId)
    }
}
