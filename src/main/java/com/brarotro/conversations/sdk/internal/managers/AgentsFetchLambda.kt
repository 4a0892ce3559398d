/*
 * Runs one agent query against the agent service and records the id and display name of each
 * returned agent in AgentNameProvider. The response is then handed back unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.agent.Agents
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import java.time.OffsetDateTime

/**
 * Wraps one agent query; every filter is nullable and forwarded as given, while limit and page
 * are always sent.
 */
internal class AgentsFetchLambda(
    private val manager: AgentsManagerImpl,
    private val queueIds: List<String>?,
    private val displayName: String?,
    private val status: AgentStatus?,
    private val effectiveStatus: AgentStatus?,
    private val role: AgentRole?,
    private val enabled: Boolean?,
    private val createdAfter: OffsetDateTime?,
    private val createdBefore: OffsetDateTime?,
    private val updatedAfter: OffsetDateTime?,
    private val updatedBefore: OffsetDateTime?,
    private val limit: Long,
    private val page: Long,
    private val orderBy: String?,
) {

    suspend operator fun invoke(): Agents {
        // Casting the manager's communicator to ApiCommunicator throws ClassCastException if it is
        // any other type. The extended flag is fixed to true, so callers cannot choose the
        // non-extended form.
        val response = (manager.communicator as ApiCommunicator)
            .agentService
            .getAgents(
                queueIds = queueIds,
                displayName = displayName,
                status = status,
                effectiveStatus = effectiveStatus,
                role = role,
                enabled = enabled,
                createdAfter = createdAfter,
                createdBefore = createdBefore,
                updatedAfter = updatedAfter,
                updatedBefore = updatedBefore,
                limit = limit,
                page = page,
                orderBy = orderBy,
                extended = true,
            )

        // A null agents list skips the recording step instead of failing. Because the same
        // response object is returned afterwards, callers see exactly what the service sent.
        response.agents?.forEach { AgentNameProvider.addAgentName(it.id, it.displayName) }

        return response
    }
}
