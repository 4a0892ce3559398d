/*
 * Declares the conversation operations a client calls: suspend requests that read or change a
 * conversation and its customer, queue, agent, tags, links, calls, views and events, plus four
 * plain functions that return Flows for live updates. Request results vary by method: some return
 * the updated Conversation, some an ActionResult, and some return nothing, so callers must read
 * each outcome differently. The interface declares no properties and no required call order.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.ConversationsSearch
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.CreateInternalConversationData
import com.brarotro.conversations.sdk.models.conversations.EventType
import com.brarotro.conversations.sdk.models.conversations.FollowUpConversations
import com.brarotro.conversations.sdk.models.conversations.LinkedConversations
import com.brarotro.conversations.sdk.models.conversations.MyWorkConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData
import com.brarotro.conversations.sdk.models.conversations.TypingRequest
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.conversations.View
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationCountGraphql
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEvent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.conversations.views.CustomView
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount
import com.brarotro.conversations.sdk.models.conversations.views.QueryFilters
import com.brarotro.conversations.sdk.models.conversations.views.QueueViewCount
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData

import kotlinx.coroutines.flow.Flow

interface ConversationsManager {
    suspend fun getConversation(conversationId: String): Conversation
    suspend fun getSuggestedCustomers(conversationId: String): List<Customer>
    suspend fun updateConversation(conversationId: String, conversationData: UpdateConversationData)
        : Conversation
    
    /**
     * agentId is nullable, so callers may pass null. The signature alone does not say what null
     * means.
     */
    suspend fun assignConversation(conversationId: String, agentId: String?): Conversation

    /**
     * queueId is nullable like agentId above. The call returns the resulting Conversation rather
     * than an ActionResult.
     */
    suspend fun changeQueue(conversationId: String, queueId: String?): Conversation

    /**
     * Both halves of the returned Pair are nullable, so callers must check each one separately.
     * messageData may be null, in which case only conversationData is supplied.
     */
    suspend fun createConversation(
        conversationData: CreateConversationData,
        messageData: MessageData?
    ): Pair<Conversation?, Message?>

    suspend fun createOutboundCallConversation(
        conversationData: OutboundCallConversationData
    ): OutboundCallConversation

    /**
     * Takes one from/to pair and returns one RestrictedChannel. getRestrictions below covers many
     * destinations in a single call.
     */
    suspend fun checkExistingConversation(
        from: String,
        to: String,
        channel: MessageChannel
    ): RestrictedChannel

    /**
     * destinations is a Set, so duplicate numbers collapse before the call. The signature ties the
     * size of the returned List to nothing.
     */
    suspend fun getRestrictions(
        sender: String,
        destinations: Set<String>,
        channel: MessageChannel
    ): List<RestrictedChannel>

    suspend fun markAsSeen(conversationId: String)

    suspend fun relateConversation(
        currentConversationId: String,
        relatedConversationId: String
    ): ActionResult

    suspend fun linkConversation(
        currentConversationId: String,
        linkedConversationId: String
    ): ActionResult
    
    suspend fun getLinkedConversations(conversationId: String): LinkedConversations

    suspend fun getFollowUpConversations(conversationId: String): FollowUpConversations
    
    /**
     * conversationId has a null default but comes before the required customerId. A Kotlin caller
     * that omits it must pass customerId and the later arguments by name. limit and offset have no
     * defaults.
     */
    suspend fun conversationHistoryQuery(agent: Agent,
                                         conversationId: String? = null,
                                         customerId: String,
                                         includeChannels: List<ConversationChannel>,
                                         limit: Int,
                                         offset: Int): List<ConversationGraphql>
    
    /**
     * putCallOnHold and pullCallOnHold below form a pair on the same conversationId, and each
     * reports through an ActionResult.
     */
    suspend fun putCallOnHold(conversationId: String): ActionResult
    
    suspend fun pullCallOnHold(conversationId: String): ActionResult
    
    suspend fun conversationCallClientType(conversationId: String): VoiceClientType
    
    suspend fun linkCustomer(
        conversationId: String,
        customer: Customer
    )
    
    suspend fun unlinkCustomer(
        conversationId: String
    )
    
    /**
     * Every parameter has a default, so a bare call asks for page 0 with null limit, ordering and
     * filters. The filter sets are Sets, so repeated statuses or ids collapse.
     */
    suspend fun getMyWorkConversations(page: Int = 0,
                                       limit: Int? = null,
                                       orderBy: Set<String>? = null,
                                       statuses: Set<ConversationStatus>? = null,
                                       conversationIds: Set<String>? = null
    ): List<MyWorkConversation>
    
    suspend fun getCustomViews(): List<CustomView>
    
    /**
     * This overload takes no arguments. The one below narrows the result by an Array of view ids,
     * which Java callers pass as String[].
     */
    suspend fun getCustomViewsCounts(): List<CustomViewCount>
    
    suspend fun getCustomViewsCounts(viewIds: Array<String>): List<CustomViewCount>
    
    /**
     * Only filters is required. Paging, ordering and grouping default to null, and the result is a
     * ConversationsSearch rather than a plain list.
     */
    suspend fun getCustomViewConversations(
        filters: QueryFilters,
        page: Int? = null,
        limit: Int? = null,
        orderBy: Set<String>? = null,
        groupBy: String? = null,
    ): ConversationsSearch

    suspend fun getViewCount(viewId: View): Int

    /**
     * onlyAgentsQueues defaults to false when omitted.
     */
    suspend fun getQueueViewsCounts(onlyAgentsQueues: Boolean = false): List<QueueViewCount>
    
    /**
     * limit and offset must be given, while the date range and event-type filter default to null.
     */
    suspend fun conversationEventsQuery(conversationId: String,
                                        limit: Int,
                                        offset: Int,
                                        dateTimeRange: DateTimeRange? = null,
                                        eventTypes: List<EventType>? = null): List<ConversationEvent>
    
    suspend fun conversationQuery(conversationId: String): ConversationGraphql
    
    /**
     * Not a suspend function, so it can be called outside a coroutine; values arrive only while
     * the returned Flow is collected. includeChannels defaults to null.
     */
    fun activeConversationsCountSubscription(agentId: String, includeChannels: List<ConversationChannel>? = null):
            Flow<ActiveConversationCountGraphql>
    
    /**
     * Takes a limit but no offset, and each emission is a whole List of events.
     */
    fun conversationEventsSubscription(conversationId: String, limit: Int): Flow<List<ConversationEvent>>
    
    fun conversationSubscription(conversationId: String): Flow<ConversationGraphql>
    
    fun activeConversationsEventsSubscription(agentId: String): Flow<List<ActiveConversationEvent>>
    
    suspend fun addTag(conversationId: String, tag: String): ActionResult
    
    suspend fun removeTag(conversationId: String, tag: String): ActionResult

    suspend fun transferCall(conversationId: String, transferRequest: CallTransferRequest):
            ActionResult

    /**
     * Send a typing event for a conversation thread.
     */
    suspend fun sendTypingEvent(conversationId: String, request: TypingRequest)

    /**
     * Returns a Message rather than a Conversation, unlike createConversation.
     */
    suspend fun createInternalConversation(internalConversationData: CreateInternalConversationData): Message
}
