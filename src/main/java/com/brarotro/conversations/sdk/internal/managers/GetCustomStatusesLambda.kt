/*
 * Reads the visible custom agent statuses from the agent service as a suspend action that takes no
 * arguments; the manager's communicator must be an ApiCommunicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.agent.VisibleAgentStatuses

internal class GetCustomStatusesLambda(private val agentsManager: AgentsManagerImpl) : suspend () -> VisibleAgentStatuses {
    override suspend operator fun invoke(): VisibleAgentStatuses =
        (agentsManager.communicator as ApiCommunicator).agentService.getCustomStatuses()
}
