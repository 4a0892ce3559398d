/*
 * Sends the session agent's new custom status to the agents manager and returns a cold Flow that
 * emits the updated agent once collected. The session agent is captured when invoke runs, so the
 * analytics event compares against that snapshot, not whatever the session holds at collection
 * time. Each emitted agent is then written back into the session.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ChangeAgentStatusImpl @Inject constructor(
    private val agentsManager: AgentsManager,
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager,
) : ChangeAgentStatus {

    /**
     * Fills gaps with defaults: an empty name, the AGENT role, the INVISIBLE status group and
     * enabled true whenever the agent or the chosen status leaves them null.
     */
    private fun toAgentData(agent: Agent, agentStatus: CustomAgentStatus) = AgentData(
        displayName = agent.displayName ?: "",
        role = agent.role ?: AgentRole.AGENT,
        status = agentStatus.statusGroup ?: AgentStatus.INVISIBLE,
        statusName = agentStatus.statusName,
        enabled = agent.enabled ?: true
    )

    override operator fun invoke(status: CustomAgentStatus): Flow<Agent> {
        Timber.d("Change agent status to = $status")
        val agent = sessionManager.agent
        return flow {
            emit(
                agentsManager.updateAgent(
                    agentId = agent.id ?: "",
                    agentData = toAgentData(agent, status)
                )
            )
        }.onEach { newAgent ->
            if (agent.status != null && newAgent.status != null) {
                // The event is tracked only when both the old and the new status are known; a null
                // on either side skips the event, but the session is still updated.
                analyticsManager.trackEvent(
                    AnalyticsManager.EventBuilder.AgentStatusChanged(
                        agent.status!!,
                        newAgent.status!!
                    )
                )
            }

            sessionManager.agent = newAgent
        }
    }
}
