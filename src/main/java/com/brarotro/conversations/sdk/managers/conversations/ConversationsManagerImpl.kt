package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.api.models.conversations.AddTagRequest
import com.brarotro.conversations.sdk.exceptions.GraphqlException
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.ConversationsSearch
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.DateRange
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData
import com.brarotro.conversations.sdk.models.conversations.TransferCallResult
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.conversations.View
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsIdsGraphql
import com.brarotro.conversations.sdk.models.conversations.graphql.UnreadConversationsCountGraphql
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData

import graphql.ConversationCallClientTypeQuery
import graphql.ConversationsIdsQuery
import graphql.ConversationsQuery
import graphql.ConversationsSubscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import java.time.OffsetDateTime

import unnamed.Communicator
import unnamed.ConversationSubscription
import unnamed.ConversationsConverter
import unnamed.ConversationsCountQuery
import unnamed.ConversationsCountSubscription
import unnamed.DetailedConversationSubscription
import unnamed.MessagesConverter
import unnamed.Operation
import unnamed.Response
import unnamed.UnreadConversationsCountSubscription

internal class ConversationsManagerImpl(
    internal val communicator: Communicator,
    internal val conversationsConverter: ConversationsConverter,
    private val messagesConverter: MessagesConverter,
) : BaseManager(), ConversationsManager {

    override suspend fun getConversation(conversationId: String): Conversation = wrapSuspend {
        communicator.conversationsService().getConversation(conversationId)
    }

    override suspend fun createConversation(
        conversationData: CreateConversationData,
        messageData: MessageData,
    ): Pair<Conversation, Message> = wrapSuspend {
        val conversation = communicator.conversationsService().createConversation(conversationData)
        val message = messageData.let {
            communicator.messagesService().createMessage(
                conversationId = conversation.id ?: throw IllegalArgumentException("Missing conversation id."),
                messageRequest = messagesConverter.toMessageRequest(messageData),
            ).let { messagesConverter.toMessage(it) }
        }

        conversation to message
    }

    override suspend fun createOutboundCallConversation(
        conversationData: OutboundCallConversationData,
    ): OutboundCallConversation = wrapSuspend {
        communicator.conversationsService().createOutboundCallConversation(conversationData)
    }

    override suspend fun addTag(conversationId: String, tag: String): ActionResult = wrapSuspend {
        communicator.conversationsService().addTag(conversationId, AddTagRequest(tag))
    }

    override suspend fun removeTag(conversationId: String, tag: String): ActionResult = wrapSuspend {
        communicator.conversationsService().removeTag(conversationId, tag)
    }

    @Suppress("LongParameterList")
    override suspend fun searchConversations(
        searchText: String?,
        isUnassignedAgent: Boolean?,
        isDefaultQueue: Boolean?,
        excludeBots: Boolean?,
        agentId: String?,
        statuses: List<ConversationStatus>?,
        botsOnly: Boolean?,
        onlyAgentsQueues: Boolean?,
        createdAtDateRange: DateRange?,
        createdAfter: OffsetDateTime?,
        createdBefore: OffsetDateTime?,
        closedAtDateRange: DateRange?,
        closedAfter: OffsetDateTime?,
        closedBefore: OffsetDateTime?,
        orderBy: String?,
        limit: Int?,
        page: Int?
    ): ConversationsSearch {
        return wrapSuspend {
            communicator.conversationsService().filteredSearch(
                text = searchText,
                assignedAgentId = agentId,
                statuses = statuses?.map { ConversationStatus.valueOf(it.name) },
                createdAtDateRange = createdAtDateRange,
                createdAfter = createdAfter,
                createdBefore = createdBefore,
                closedAtDateRange = closedAtDateRange,
                closedAfter = closedAfter,
                closedBefore = closedBefore,
                withBots = botsOnly,
                isDefaultQueue = isDefaultQueue,
                isUnassignedAgent = isUnassignedAgent,
                excludeBots = excludeBots,
                onlyAgentsQueues = onlyAgentsQueues,
                orderBy = orderBy,
                limit = limit,
                page = page
            )
        }
    }

    override suspend fun assignConversation(conversationId: String, agentId: String): Conversation = wrapSuspend {
        communicator.conversationsService().patchConversation(conversationId, UpdateConversationData(agentId = agentId))
    }

    override suspend fun transferCall(conversationId: String, agentId: String): TransferCallResult = wrapSuspend {
        communicator.conversationsService().transferCall(conversationId, agentId)
    }

    override suspend fun checkExistingConversation(from: String, to: String, channel: MessageChannel): AvailableChannel = wrapSuspend {
        communicator.conversationsService().checkExistingConversation(from, to, channel.name)
    }

    override suspend fun updateConversation(conversationId: String, conversationData: UpdateConversationData): Conversation = wrapSuspend {
        communicator.conversationsService().patchConversation(conversationId, conversationData)
    }

    override suspend fun markAsSeen(conversationId: String) {
        wrapSuspend {
            communicator.conversationsService().markAsSeen(conversationId)
        }
    }

    override suspend fun changeQueue(conversationId: String, queueId: String): Conversation = wrapSuspend {
        communicator.conversationsService().patchConversation(conversationId, UpdateConversationData(queueId = queueId))
    }

    override suspend fun viewCount(viewId: View): Int = wrapSuspend {
        communicator.conversationsService().viewsCount(viewId.viewName)
    }

    override fun conversationSubscription(conversationId: String, liteResponse: Boolean): Flow<ConversationGraphql> {
        val default = { null }
        return if (!liteResponse) {
            val response = communicator.subscribe(DetailedConversationSubscription(conversationId))
            wrapFlow(
                response.map { it.resolveResult({ data -> conversationsConverter.toConversationGraphql(data) }, default) }.filterNotNull()
            )
        } else {
            val response = communicator.subscribe(ConversationSubscription(conversationId))
            wrapFlow(
                response.map { it.resolveResult({ data -> conversationsConverter.toConversationGraphql(data) }, default) }.filterNotNull()
            )
        }
    }

    override suspend fun conversationCallClientType(id: String): VoiceClientType {

        val query = ConversationCallClientTypeQuery(id)

        val response = communicator.query(query)

        return wrapFlow(
            response.map { it.resolveResult({ data -> conversationsConverter.toVoiceClientType(data) }, { null }) }.filterNotNull()
        ).first()
    }

    override suspend fun conversationsQuery(
        agentId: String,
        limit: Int,
        offset: Int,
    ): MutableList<ConversationGraphql> = wrapSuspend {

        val query = ConversationsQuery(
            agentId = agentId,
            limit = limit,
            offset = offset
        )

        val response = communicator.query(query)

        response.map { it.resolveResult({ data -> conversationsConverter.toConversations(data) }, { emptyList() }) }
            .first().filterNotNull().toMutableList()
    }

    override suspend fun conversationsCountQuery(agentId: String): ConversationsCountGraphql {

        val query = ConversationsCountQuery(agentId)

        val response = communicator.query(query)

        return wrapFlow(
            response.map { it.resolveResult({ data -> conversationsConverter.toConversationsCount(data) }, { null }) }.filterNotNull()
        ).first()
    }

    override fun conversationsCountSubscription(agentId: String): Flow<ConversationsCountGraphql> {

        val subscription = ConversationsCountSubscription(agentId)

        val response = communicator.subscribe(subscription)

        return wrapFlow(
            response.map { it.resolveResult({ data -> conversationsConverter.toConversationsCount(data) }, { null }) }.filterNotNull()
        )
    }

    override fun unreadConversationsCountSubscription(agentId: String): Flow<UnreadConversationsCountGraphql> {

        val subscription = UnreadConversationsCountSubscription(agentId)

        val response = communicator.subscribe(subscription)

        return wrapFlow(
            response.map { it.resolveResult({ data -> conversationsConverter.toUnreadConversationsCount(data) }, { null }) }.filterNotNull()
        )
    }

    override suspend fun conversationsIdsQuery(agentId: String): ConversationsIdsGraphql {

        val query = ConversationsIdsQuery(agentId)

        val response = communicator.query(query)

        return wrapFlow(
            response.map { it.resolveResult({ data -> conversationsConverter.toConversationsIds(data) }, { null }) }.filterNotNull()
        ).first()
    }

    override fun conversationsSubscription(
        agentId: String,
        limit: Int,
    ): Flow<List<ConversationGraphql>> {

        val subscription = ConversationsSubscription(agentId, limit)

        val response = communicator.subscribe(subscription)

        return wrapFlow(
            response.map { it.resolveResult({ data -> conversationsConverter.toConversations(data) }, { emptyList() }).filterNotNull() }
        )
    }

    // Throws on GraphQL errors, otherwise maps the response data and falls back to the default when nothing is mapped.
    fun <D : Operation.Data, T> Response<D>.resolveResult(
        map: (D) -> T?,
        default: () -> T,
    ): T {
        return if (this.hasErrors()) {
            val errors = this.errors?.map { it.message } ?: emptyList()
            if ("Authentication hook unauthorized this request" in errors) {
                throw InvalidTokenException()
            } else {
                throw GraphqlException(errors)
            }
        } else {
            val data = this.data
            if (data == null) {
                default()
            } else {
                map(data) ?: default()
            }
        }
    }
}
