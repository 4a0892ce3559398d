/*
 * Derives a status stream from the session's agent flow, emitting one status for each agent the
 * session emits.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAgentStatusImpl @Inject constructor(
    private val sessionManager: SessionManager
) : GetAgentStatus {

    override fun invoke(): Flow<AgentStatus> {
        // A null agent and a null effective status both map to INVISIBLE, so collectors never
        // receive null.
        return sessionManager.agentFlow.map { agent ->
            agent?.effectiveStatus ?: AgentStatus.INVISIBLE
        }
    }
}
