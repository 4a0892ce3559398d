/*
 * Updates the session agent's status on the server and stores the result in the session. The
 * returned cold flow does nothing until it is collected. On collection it builds AgentData from
 * the agent read when invoke was called and emits the updated agent. It then tracks the status
 * change and replaces the session agent.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus
import com.brarotro.conversations.app.managers.SessionManager

class ChangeAgentStatusImpl(
    private val agentsManager: AgentsManager,
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager
) :
    ChangeAgentStatus {
    override fun invoke(status: CustomAgentStatus): Flow<Agent> {
        val agent = sessionManager.agent
        return flow {
            // Missing values fall back to defaults: an empty display name, the AGENT role, the
            // INVISIBLE status and enabled set to true.
            val agentData = AgentData(
                displayName = agent.displayName.orEmpty(),
                role = agent.role ?: AgentRole.AGENT,
                status = status.statusGroup ?: AgentStatus.INVISIBLE,
                enabled = agent.enabled ?: true,
                statusName = status.statusName
            )
            // A null agent id is sent as an empty string.
            emit(agentsManager.updateAgent(agent.id.orEmpty(), agentData))
        }.onEach { newAgent ->
            val oldStatus = agent.status
            val newStatus = newAgent.status
            // The event is tracked only when both statuses are known.
            if (oldStatus != null && newStatus != null) {
                analyticsManager.track(
                    AnalyticsManager.ConversationAttributeEvent.StatusChanged(
                        oldStatus,
                        newStatus
                    )
                )
            }

            sessionManager.agent = newAgent
        }
    }
}
