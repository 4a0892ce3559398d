/*
 * Declares the SDK's agent operations: reading the account, plan, flags and the signed-in agent,
 * looking up and updating agents, managing per-queue availability and wrap-up time, and listing
 * agents for call transfer. Every member except getAgentSubscription is a suspend function, and
 * that one returns a Flow of Agent values instead.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.agent.Account
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentName
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.Agents
import com.brarotro.conversations.sdk.models.agent.Availability
import com.brarotro.conversations.sdk.models.agent.CallTransferAgents
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.SubscriptionPlan
import com.brarotro.conversations.sdk.models.agent.TimeZone
import com.brarotro.conversations.sdk.models.agent.VisibleAgentStatuses
import com.brarotro.conversations.sdk.models.agent.WrapUp

import java.time.OffsetDateTime

import kotlinx.coroutines.flow.Flow

/**
 * Silences the long-parameter-list check for the whole interface, which covers getAgents with its
 * thirteen parameters.
 */
@Suppress("LONG_PARAMETER_LIST")
interface AgentsManager {

    /**
     * Account, plan, flag and status lookups return nullable types, so callers must handle null,
     * unlike getMe and getAgent, which return a non-null Agent.
     */
    suspend fun getAccount(): Account?

    suspend fun getSubscriptionPlan(): SubscriptionPlan?

    suspend fun isShortIdEnabled(): Boolean?

    suspend fun isTransferToAnyNumberEnabled(): Boolean?

    suspend fun getCustomStatuses(): VisibleAgentStatuses?

    suspend fun getMe(): Agent

    fun getAgentSubscription(agentId: String): Flow<Agent>

    suspend fun getAgent(agentId: String): Agent

    /**
     * Every filter defaults to null and can be omitted, but limit and page have no default and
     * must be passed on each call.
     */
    suspend fun getAgents(
        queueIds: List<String>? = null,
        displayName: String? = null,
        status: AgentStatus? = null,
        effectiveStatus: AgentStatus? = null,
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
     * Takes a Set, so duplicate ids are collapsed before the call.
     */
    suspend fun getAgentsNames(agentsIds: Set<String>): List<AgentName>

    suspend fun updateProfile(
        agentId: String,
        timeZone: TimeZone? = null,
        language: Language? = null,
    ): Boolean

    suspend fun setAvailability(
        agentId: String,
        queueId: String,
        availability: Availability,
    )

    suspend fun getAvailability(
        agentId: String,
        queueId: String,
    ): Availability

    /**
     * Unlike getAvailability, which returns one Availability for one agent and queue, this and
     * getAvailabilitiesForQueue take an array and return a String-to-Boolean map.
     */
    suspend fun getAvailabilitiesForAgent(
        agentId: String,
        queueId: Array<String>,
    ): Map<String, Boolean>

    suspend fun getAvailabilitiesForQueue(
        queueId: String,
        agentId: Array<String>,
    ): Map<String, Boolean>

    suspend fun getWrapUpTime(agentId: String): WrapUp

    suspend fun heartbeat(agentId: String): ActionResult?

    suspend fun clearWrapUpTime(agentId: String): ActionResult?

    suspend fun postponeWrapUp(
        agentId: String,
        postponeSeconds: Int,
    ): ActionResult?

    suspend fun getAgentsForCallTransfer(
        queueId: String? = null,
        page: Long? = 0,
        limit: Long? = 20,
        orderBy: String? = null,
    ): CallTransferAgents?

    suspend fun updateAgent(
        agentId: String,
        agentData: AgentData,
    ): Agent
}
