/*
 * Declares the module's contract for conversation work. Suspend functions cover one-shot request
 * and response calls such as create, fetch, update, assign, tag, search and call transfer.
 * Non-suspending functions return Flows for live subscriptions to conversation lists, single
 * conversations and counts. Callers depend only on this interface, so an implementation can be
 * swapped in behind it.
 */
package com.brarotro.conversations.sdk.managers.conversations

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
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import kotlin.Pair

/**
 * Because it is internal, only code in this module can implement or call it.
 */
internal interface ConversationsManager {
    suspend fun checkExistingConversation(from: String, to: String, channel: MessageChannel): AvailableChannel

    /**
     * Takes the conversation data and the message data together and returns both results as one
     * Pair, with the Conversation first and the Message second.
     */
    suspend fun createConversation(conversationData: CreateConversationData, messageData: MessageData): Pair<Conversation, Message>

    suspend fun createOutboundCallConversation(conversationData: OutboundCallConversationData): OutboundCallConversation

    suspend fun getConversation(conversationId: String): Conversation

    suspend fun updateConversation(conversationId: String, conversationData: UpdateConversationData): Conversation

    suspend fun markAsSeen(conversationId: String)

    suspend fun assignConversation(conversationId: String, agentId: String): Conversation

    suspend fun changeQueue(conversationId: String, queueId: String): Conversation

    /**
     * Adding or removing a tag reports an ActionResult rather than the updated Conversation,
     * unlike assignConversation and changeQueue.
     */
    suspend fun addTag(conversationId: String, tag: String): ActionResult

    suspend fun removeTag(conversationId: String, tag: String): ActionResult

    /**
     * Every filter defaults to null, so callers name only the filters they set. Kotlin forbids
     * overriding functions from restating defaults, so implementations inherit these values, and
     * changing a default here changes it for every caller.
     */
    suspend fun searchConversations(
        searchText: String? = null,
        isUnassignedAgent: Boolean? = null,
        isDefaultQueue: Boolean? = null,
        excludeBots: Boolean? = null,
        agentId: String? = null,
        statuses: List<ConversationStatus>? = null,
        botsOnly: Boolean? = null,
        onlyAgentsQueues: Boolean? = null,
        createdAtDateRange: DateRange? = null,
        createdAfter: OffsetDateTime? = null,
        createdBefore: OffsetDateTime? = null,
        closedAtDateRange: DateRange? = null,
        closedAfter: OffsetDateTime? = null,
        closedBefore: OffsetDateTime? = null,
        orderBy: String? = null,
        limit: Int? = null,
        page: Int? = null,
    ): ConversationsSearch

    /**
     * This is not a suspend function: it returns a Flow straight away, and the caller collects it
     * in a coroutine to receive each emitted list.
     */
    fun conversationsSubscription(agentId: String, limit: Int): Flow<List<ConversationGraphql>>

    /**
     * liteResponse defaults to false, and as with the search filters, that default is declared
     * only here.
     */
    fun conversationSubscription(conversationId: String, liteResponse: Boolean = false): Flow<ConversationGraphql>

    fun conversationsCountSubscription(agentId: String): Flow<ConversationsCountGraphql>

    fun unreadConversationsCountSubscription(agentId: String): Flow<UnreadConversationsCountGraphql>

    suspend fun conversationsIdsQuery(agentId: String): ConversationsIdsGraphql

    suspend fun conversationsCountQuery(agentId: String): ConversationsCountGraphql

    /**
     * limit and offset page through the results, and the returned list is mutable.
     */
    suspend fun conversationsQuery(agentId: String, limit: Int, offset: Int): MutableList<ConversationGraphql>

    /**
     * Returns the count for the given View value as a plain Int.
     */
    suspend fun viewCount(viewId: View): Int

    suspend fun conversationCallClientType(conversationId: String): VoiceClientType

    suspend fun transferCall(conversationId: String, agentId: String): TransferCallResult
}
