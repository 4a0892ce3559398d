/*
 * Implements AgentsManager by handing most requests to a small helper object that receives this
 * manager, and with it the communicator, getMeDelegate and agentConverter fields. Some methods
 * pass the helper itself to withDispatcher, while others build it inside a lambda and invoke it
 * there. getAgentsNames and clearWrapUpTime call the communicator directly instead of using a
 * helper. getAgentSubscription is the only non-suspend method, and it turns server events into
 * agent fetches. Which thread pool every suspend call uses depends on getDispatcher.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.AgentConverter
import com.brarotro.conversations.sdk.internal.converters.DefaultConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentNamesData
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentsNamesQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationAgentSubscription
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.agent.GetMeDelegate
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.OffsetDateTime

/**
 * Agent data. Every suspend call runs through withDispatcher, so work lands on the dispatcher
 * declared at the bottom; each call is one of the request helpers beside this class.
 */
internal class AgentsManagerImpl(
    internal val communicator: CommunicationConfig,
    internal val getMeDelegate: GetMeDelegate,
    agentConverter: DefaultConverter,
) : BaseManager(), AgentsManager {

    /**
     * Narrows the constructor's DefaultConverter to AgentConverter. The to* conversions are
     * called on this field, not on the raw parameter.
     */
    internal val agentConverter: AgentConverter = agentConverter

    /**
     * fetchAccount runs inside the lambda, so any exception it throws surfaces through
     * withDispatcher like those of the helper-object calls.
     */
    override suspend fun getAccount(): Account? = withDispatcher { fetchAccount() }

    /**
     * This helper is passed as the block itself rather than being constructed and invoked inside a
     * lambda.
     */
    override suspend fun getSubscriptionPlan(): SubscriptionPlan? = withDispatcher(SubscriptionPlanRequest(this))

    override suspend fun isShortIdEnabled(): Boolean? = withDispatcher(ShortIdEnabledAction(this))

    override suspend fun isTransferToAnyNumberEnabled(): Boolean? =
        withDispatcher(IsTransferToAnyNumberEnabledCheck(this))

    override suspend fun getCustomStatuses(): VisibleAgentStatuses? = withDispatcher(GetCustomStatusesLambda(this))

    /**
     * CoroutineScopeTask gets the whole manager, so it can reach getMeDelegate as well as the
     * communicator and converter.
     */
    override suspend fun getMe(): Agent = withDispatcher(CoroutineScopeTask(this))

    /**
     * Every subscription event triggers a fresh fetch of the agent. Error handling wraps creation
     * of the flow too.
     */
    override fun getAgentSubscription(agentId: String): Flow<Agent> = flowWithErrorHandling {
        // Each event's payload is discarded and replaced by one getAgent query. Flow.map handles
        // events one at a time, so a slow fetch delays the events that follow it.
        communicator.conversationsGraphqlClient
            .subscribe(ConversationAgentSubscription(agentId))
            .map { getAgent(agentId) }
    }

    /**
     * The result is always a non-null Agent, so a missing agent can only surface as an exception
     * from loadAgentName.
     */
    override suspend fun getAgent(agentId: String): Agent = withDispatcher { loadAgentName(agentId) }

    override suspend fun getAgents(
        queueIds: List<String>?,
        displayName: String?,
        status: AgentStatus?,
        effectiveStatus: AgentStatus?,
        role: AgentRole?,
        enabled: Boolean?,
        createdAfter: OffsetDateTime?,
        createdBefore: OffsetDateTime?,
        updatedAfter: OffsetDateTime?,
        updatedBefore: OffsetDateTime?,
        limit: Long,
        page: Long,
        orderBy: String?,
    ): Agents = withDispatcher {
        // Every filter is passed by position, so the argument order must match the
        // AgentsFetchLambda constructor. Null filters go through unchanged, while limit and page
        // are always set.
        AgentsFetchLambda(
            this, queueIds, displayName, status, effectiveStatus, role, enabled,
            createdAfter, createdBefore, updatedAfter, updatedBefore, limit, page, orderBy
        )()
    }

    /**
     * An empty set returns at once with no request.
     */
    override suspend fun getAgentsNames(agentsIds: Set<String>): List<AgentName> {
        return if (agentsIds.isEmpty()) {
            emptyList()
        } else {
            // When the query takes the fallback path, the result is an empty list, which looks the
            // same to the caller as an empty input set.
            withDispatcher {
                // The data is cast to AgentNamesData before conversion. A null or differently
                // typed value throws here instead of reaching the empty-list fallback.
                handleResponse(
                    communicator.conversationsGraphqlClient.query(AgentsNamesQuery(agentsIds.toList())),
                    { data -> AgentNamesLambda(this)(data as AgentNamesData) },
                    { emptyList() }
                )
            }
        }
    }

    /**
     * A null timeZone or language is forwarded as is, so the helper decides whether it means leave
     * unchanged.
     */
    override suspend fun updateProfile(agentId: String, timeZone: TimeZone?, language: Language?): Boolean =
        withDispatcher { SetAgentProfileLambda(this, agentId, timeZone, language)() }

    /**
     * The helper's result is dropped, so this call returns Unit whatever the helper produced.
     */
    override suspend fun setAvailability(agentId: String, queueId: String, availability: Availability) {
        withDispatcher { SetAvailabilityAction(this, agentId, queueId, availability)() }
    }

    override suspend fun getAvailability(agentId: String, queueId: String): Availability =
        withDispatcher(GetAgentAvailabilityLambda(this, agentId, queueId))

    /**
     * This method and the next form a mirror pair: one agent checked against an array of queues,
     * and one queue checked against an array of agents.
     */
    override suspend fun getAvailabilitiesForAgent(agentId: String, queueId: Array<String>): Map<String, Boolean> =
        withDispatcher { AgentQueuesAvailabilityLambda(this, agentId, queueId)() }

    override suspend fun getAvailabilitiesForQueue(queueId: String, agentId: Array<String>): Map<String, Boolean> =
        withDispatcher { QueueAgentsAvailabilityLambda(this, queueId, agentId)() }

    override suspend fun getWrapUpTime(agentId: String): WrapUp = withDispatcher(WrapUpTimeRequest(this, agentId))

    override suspend fun heartbeat(agentId: String): ActionResult? = withDispatcher(HeartbeatAction(this, agentId))

    /**
     * The clearWrapUpTime helper beside this class is shadowed by this member, so the voice service
     * is called here directly.
     */
    override suspend fun clearWrapUpTime(agentId: String): ActionResult? =
        withDispatcher { communicator.voiceService.clearWrapUpTime(agentId) }

    /**
     * postponeSeconds is forwarded without any range check at this level.
     */
    override suspend fun postponeWrapUp(agentId: String, postponeSeconds: Int): ActionResult? =
        withDispatcher { PostponeWrapUpAction(this, agentId, postponeSeconds)() }

    /**
     * Every paging and ordering argument may be null and is forwarded as given.
     */
    override suspend fun getAgentsForCallTransfer(
        queueId: String?,
        page: Long?,
        limit: Long?,
        orderBy: String?,
    ): CallTransferAgents? = withDispatcher { CallTransferAgentsLambda(this, queueId, page, limit, orderBy)() }

    override suspend fun updateAgent(agentId: String, agentData: AgentData): Agent =
        withDispatcher { UpdateAgentLambda(this, agentId, agentData)() }

    /**
     * Dispatchers.IO is used here, so changing this value moves every withDispatcher call in this
     * manager onto another pool.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
