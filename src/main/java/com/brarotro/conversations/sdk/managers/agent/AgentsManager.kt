/*
 * Contract for agent operations: reading and updating one agent, listing its conversations and
 * queues, searching agents, streaming one agent's changes, and reading custom statuses, the
 * account, wrap-up time and the current agent.
 */
package com.brarotro.conversations.sdk.managers.agent

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.agent.Account
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.Agents
import com.brarotro.conversations.sdk.models.agent.VisibleAgentStatuses
import com.brarotro.conversations.sdk.models.agent.WrapUp
import com.brarotro.conversations.sdk.models.conversations.Conversations
import com.brarotro.conversations.sdk.models.queue.Queues
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

interface AgentsManager {

    suspend fun getAgent(agentId: String): Agent

    suspend fun updateAgent(agentId: String, agentData: AgentData): Agent

    /**
     * limit and page have no defaults and must always be passed; orderBy may be left null.
     */
    suspend fun getAgentConversations(
        agentId: String,
        limit: Long,
        page: Long,
        orderBy: String? = null,
    ): Conversations

    suspend fun getAgentQueues(agentId: String, limit: Long, page: Long, orderBy: String? = null): Queues

    /**
     * Every filter defaults to null so callers name only the ones they need; limit and page are
     * required, and because they follow the defaulted filters they must be passed by name when
     * filters are skipped.
     */
    suspend fun getAgents(
        queueIds: List<String>? = null,
        displayName: String? = null,
        status: AgentStatus? = null,
        availability: AgentStatus? = null,
        role: AgentRole? = null,
        enabled: Boolean? = null,
        createdAfter: OffsetDateTime? = null,
        createdBefore: OffsetDateTime? = null,
        updatedAfter: OffsetDateTime? = null,
        updatedBefore: OffsetDateTime? = null,
        limit: Long,
        page: Long,
        orderBy: String? = null,
    ): Agents

    /**
     * Not a suspend call: it returns a Flow of Agent values for the given id rather than a single
     * result.
     */
    fun getAgentSubscription(agentId: String): Flow<Agent>

    suspend fun getCustomStatuses(): VisibleAgentStatuses

    suspend fun getAccount(): Account

    suspend fun heartbeat(agentId: String): ActionResult

    suspend fun getWrapUpTime(agentId: String): WrapUp

    /**
     * Same signature as GetMeDelegate.getMe.
     */
    suspend fun getMe(): Agent
}
