package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.AgentConverter
import com.brarotro.conversations.sdk.internal.converters.DefaultConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationAgentSubscription
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.Availability
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime

/**
 * Facade over MeDelegate for agent data. Every suspend call runs through withDispatcher, so work
 * lands on the dispatcher declared at the bottom, and raw delegate results are mapped to public
 * models by agentConverter.
 */
internal class AgentsManagerImpl(
    internal val communicator: CommunicationConfig,
    private val getMeDelegate: MeDelegate,
    agentConverter: DefaultConverter,
) : BaseManager(), AgentsManager {

    companion object {

        /**
         * Builds the agent subscription flow. The cast means this manager only works when the
         * communicator is an ApiCommunicator; any other CommunicationConfig fails here with a
         * ClassCastException.
         */
        fun createAgentSubscription(
            manager: AgentsManagerImpl,
            agentId: String,
        ): Flow<ConversationAgentSubscription> {
            // attachLifecycle receives the manager and agentId, so the subscription's lifetime is
            // tied to this manager instance.
            return (manager.communicator as ApiCommunicator).conversationsGraphqlClient
                .subscribe(subscription = ConversationAgentSubscription(agentId))
                .attachLifecycle(manager, agentId)
        }
    }

    /**
     * Narrows the constructor's DefaultConverter to AgentConverter. The to* conversions below are
     * called on this field, not on the raw parameter.
     */
    private val agentConverter: AgentConverter = agentConverter

    override suspend fun getAccount(): Account {
        return withDispatcher { getMeDelegate.getAccount().toAccount(agentConverter) }
    }

    override suspend fun getMe(): Agent? {
        // A null from the delegate stays null rather than failing, so callers must handle a
        // missing agent.
        return withDispatcher { getMeDelegate.getMe()?.let { agentConverter.toAgent(it) } }
    }

    override suspend fun getCustomStatuses(): List<CustomStatus> {
        return withDispatcher {
            getMeDelegate.getCustomStatuses()
                .map { agentConverter.toCustomStatus(it) }
        }
    }

    override suspend fun getSubscriptionPlan(): Plan {
        return withDispatcher { getMeDelegate.getPlan().toPlan(agentConverter) }
    }

    override suspend fun updateProfile(
        agentId: String,
        zone: TimeZone?,
        language: Language?
    ): Agent {
        // Null zone or language is passed through unchanged; what null means for the update is up
        // to the delegate.
        return withDispatcher {
            getMeDelegate.updateProfile(
                agentId = agentId,
                zone = zone,
                language = language,
            )
                .let { agentConverter.toAgent(it) }
        }
    }

    override suspend fun updateAgent(agentId: String, data: AgentData): Agent {
        return withDispatcher {
            getMeDelegate.updateAgent(
                agentId,
                data.firstName,
                data.lastName,
                data.tagline,
                data.customData
            ).toAgent(agentConverter)
        }
    }

    override suspend fun setAvailability(
        conversationId: String,
        agentId: String,
        availability: Availability
    ) {
        return withDispatcher {
            getMeDelegate.setAvailability(conversationId, agentId, availability)
        }
    }

    override suspend fun heartbeat(conversationId: String) {
        return withDispatcher {
            getMeDelegate.sendHeartbeat(conversationId)
        }
    }

    override suspend fun getWrapUpTime(conversationId: String): Int? {
        return withDispatcher {
            getMeDelegate.getWrapUpTime(conversationId)
        }
    }

    override suspend fun postponeWrapUp(conversationId: String, duration: Int) {
        return withDispatcher {
            getMeDelegate.postponeWrapUp(conversationId, duration)
        }
    }

    override suspend fun clearWrapUpTime(conversationId: String) {
        return withDispatcher {
            getMeDelegate.clearWrapUpTime(conversationId)
        }
    }

    /**
     * Error handling wraps creation of the flow, so failures while building the subscription go
     * through flowWithErrorHandling too.
     */
    override fun getAgentSubscription(agentId: String): Flow<ConversationAgentSubscription> {
        return flowWithErrorHandling {
            createAgentSubscription(this, agentId)
        }
    }

    /**
     * An empty set returns at once with no request. The result is not passed through
     * agentConverter, because the delegate already returns Agent.
     */
    override suspend fun getAgentsNames(agentIds: Set<String>): List<Agent> {
        return if (agentIds.isEmpty()) {
            emptyList()
        } else {
            // Converted to a list because the delegate takes a List; set semantics mean the ids
            // carry no duplicates.
            withDispatcher { getMeDelegate.getAgentsNames(agentIds.toList()) }
        }
    }

    override suspend fun getAgent(agentId: String): Agent {
        return withDispatcher {
            getMeDelegate.getAgent(agentId).toAgent(agentConverter)
        }
    }

    override suspend fun getAgents(
        agentIds: List<String>?,
        searchQuery: String?,
        status: AgentStatus?,
        availability: AgentStatus?,
        role: AgentRole?,
        online: Boolean?,
        createdFrom: OffsetDateTime?,
        createdUntil: OffsetDateTime?,
        updatedFrom: OffsetDateTime?,
        updatedUntil: OffsetDateTime?,
        pageNumber: Long,
        pageLimit: Long,
        sort: String?,
    ): Agents {
        // Date filters are sent as epoch seconds, so sub-second precision is dropped. For example,
        // 12:00:00.900Z and 12:00:00Z map to the same value. Enum filters are sent by their value
        // strings.
        return withDispatcher {
            getMeDelegate.getAgents(
                agentIds, searchQuery, status?.value, availability?.value,
                role?.value, online, createdFrom?.toEpochSecond(), createdUntil?.toEpochSecond(),
                updatedFrom?.toEpochSecond(), updatedUntil?.toEpochSecond(), pageNumber, pageLimit, sort
            ).toAgents(agentConverter)
        }
    }

    override suspend fun getAvailabilitiesForQueue(
        queueId: String,
        agentIds: Array<String>,
    ): List<QueueAvailability> {
        return withDispatcher {
            getMeDelegate.getAvailabilityForQueue(queueId, agentIds)
                .toAvailabilityForQueue(agentConverter)
        }
    }

    override suspend fun getAvailabilitiesForAgent(
        agentId: String,
        queueIds: Array<String>
    ): List<QueueAvailability> {
        return withDispatcher {
            getMeDelegate.getAvailabilitiesForAgent(agentId, queueIds)
                .toAvailabilityForQueue(agentConverter)
        }
    }

    override suspend fun getAgentsForCallTransfer(
        agentId: String,
        pageNumber: Long?,
        pageSize: Long?,
        searchQuery: String
    ): AgentsForCallTransferResponse {
        return withDispatcher {
            getMeDelegate.getAgentsForCallTransfer(
                agentId,
                pageNumber,
                pageSize,
                searchQuery
            ).toAgentsForCallTransferResponse(agentConverter)
        }
    }

    override suspend fun isShortIdEnabled(): Boolean {
        return withDispatcher {
            getMeDelegate.isShortIdEnabled()
        }
    }

    override suspend fun isTransferToAnyNumberEnabled(): Boolean {
        return withDispatcher {
            getMeDelegate.isTransferToAnyNumberEnabled()
        }
    }

    override suspend fun getAvailability(conversationId: String, agentId: String?): String {
        return withDispatcher {
            getMeDelegate.getAvailability(conversationId, agentId)
        }
    }

    /**
     * IO dispatcher, since every call here waits on network requests.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
