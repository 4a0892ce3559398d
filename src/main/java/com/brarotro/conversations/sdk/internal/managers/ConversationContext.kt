/*
 * Implements the conversations manager on top of the shared communicator. Simple calls run their
 * body in withDispatcher and go straight to a REST service; a null result becomes an
 * IllegalArgumentException through requireNotNull, or an empty list, 0 or a default object.
 * Multi-step operations are handed to helper classes that receive this context and use its
 * communicator and converters. GraphQL reads and subscription updates go through handleResponse
 * with a mapping lambda and a default-producing lambda. Every subscription is built inside
 * flowWithErrorHandling from the conversations client's subscriptionsManager. The class declares
 * no mutable state of its own.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.Optional
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.api.models.conversations.AddTagRequest
import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationFollowUp
import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsCountSubscription
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsEventsData
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsEventsSubscription
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationQueryData
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationQueueBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueueAgentsBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogsSubscription
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationSubscription
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentRole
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
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.OffsetDateTime

/**
 * [ConversationsManager] implementation: REST calls go through the conversations and voice
 * services, reads and subscriptions through the conversations GraphQL client. The helper actions
 * in this package take this context for the communicator and the converters.
 */
internal class ConversationContext(
    internal val communicator: CommunicationConfig,
    internal val conversationsConverter: ConversationConverter,
    internal val messagesConverter: MessageConverter,
    internal val moshi: Moshi,
    internal val authManager: AuthManager,
) : BaseManager(), ConversationsManager {

    /**
     * requireNotNull turns a null from the service into an IllegalArgumentException, so callers
     * get either a Conversation or an exception, never null. Every requireNotNull below works the
     * same way.
     */
    override suspend fun getConversation(conversationId: String): Conversation = withDispatcher {
        requireNotNull(communicator.conversationsService.getConversation(conversationId))
    }

    /**
     * A null list becomes an empty one, so callers cannot tell a null response from a conversation
     * with no suggested customers.
     */
    override suspend fun getSuggestedCustomers(conversationId: String): List<Customer> = withDispatcher {
        communicator.conversationsService.getSuggestedCustomers(conversationId).orEmpty()
    }

    override suspend fun updateConversation(
        conversationId: String,
        conversationData: UpdateConversationData
    ): Conversation = withDispatcher {
        requireNotNull(communicator.conversationsService.patchConversation(conversationId, conversationData))
    }

    /**
     * Goes through the general patch with only agentId set. A null agentId is passed on as is, and
     * every other field keeps its UpdateConversationData default.
     */
    override suspend fun assignConversation(conversationId: String, agentId: String?): Conversation =
        updateConversation(conversationId, UpdateConversationData(agentId = agentId))

    /**
     * Same route as assignConversation, with only queueId set; a null queueId is passed on as
     * well.
     */
    override suspend fun changeQueue(conversationId: String, queueId: String?): Conversation =
        updateConversation(conversationId, UpdateConversationData(queueId = queueId))

    override suspend fun createConversation(
        conversationData: CreateConversationData,
        messageData: MessageData?
    ): Pair<Conversation?, Message?> = withDispatcher {
        // Creation is delegated to CreateConversationLambda, which gets this context plus both
        // arguments; either half of the returned pair may be null.
        CreateConversationLambda(this, conversationData, messageData).invoke()
    }

    override suspend fun createOutboundCallConversation(
        conversationData: OutboundCallConversationData
    ): OutboundCallConversation = withDispatcher {
        CreateOutboundCallConversationAction(this, conversationData).execute()
    }

    override suspend fun checkExistingConversation(
        from: String,
        to: String,
        channel: MessageChannel
    ): RestrictedChannel = withDispatcher {
        requireNotNull(ConversationExistenceCheck(this, from, to, channel).check())
    }

    override suspend fun getRestrictions(
        sender: String,
        destinations: Set<String>,
        channel: MessageChannel
    ): List<RestrictedChannel> = withDispatcher {
        // Mind the argument order: this context goes last here, while most helpers in this class
        // take it first.
        FetchRestrictedChannelsLambda(sender, destinations, channel, this).invoke()
    }

    /**
     * No return type is declared, so this returns whatever withDispatcher yields for the service
     * call's result. linkCustomer, unlinkCustomer and sendTypingEvent work the same way.
     */
    override suspend fun markAsSeen(conversationId: String) = withDispatcher {
        communicator.conversationsService.markAsSeen(conversationId)
    }

    override suspend fun relateConversation(
        currentConversationId: String,
        relatedConversationId: String
    ): ActionResult = withDispatcher {
        // Both ids travel in one ConversationFollowUp, current id first. linkConversation below
        // builds the same pair for a different service call.
        requireNotNull(
            communicator.conversationsService.relateConversation(
                ConversationFollowUp(currentConversationId, relatedConversationId)
            )
        )
    }

    override suspend fun linkConversation(
        currentConversationId: String,
        linkedConversationId: String
    ): ActionResult = withDispatcher {
        requireNotNull(
            communicator.conversationsService.linkConversation(
                ConversationFollowUp(currentConversationId, linkedConversationId)
            )
        )
    }

    override suspend fun getLinkedConversations(conversationId: String): LinkedConversations = withDispatcher {
        requireNotNull(communicator.conversationsService.getLinkedConversations(conversationId))
    }

    override suspend fun getFollowUpConversations(conversationId: String): FollowUpConversations = withDispatcher {
        requireNotNull(communicator.conversationsService.getFollowUpConversations(conversationId))
    }

    override suspend fun conversationHistoryQuery(
        agent: Agent,
        conversationId: String?,
        customerId: String,
        includeChannels: List<ConversationChannel>,
        limit: Int,
        offset: Int
    ): List<ConversationGraphql> = withDispatcher {
        // The customer's conversations on the included channels, other than the given one; an
        // agent who is no supervisor sees those of their queues and those without a queue.
        val inAgentsQueue = ConversationViewBoolExp(
            queue = Optional.present(
                ConversationQueueBoolExp(Optional.present(QueueAgentsBoolExp(Optional.present(StringComparisonExp(eq = Optional.presentIfNotNull(agent.id))))))
            )
        )
        val withoutQueue = ConversationViewBoolExp(queueId = Optional.present(StringComparisonExp(isNull = Optional.present(true))))
        // For a SUPERVISOR the or clause is Absent and drops out of the filter, so queue
        // membership is not checked. Any other role gets both alternatives: agent "a1" matches a
        // conversation whose queue lists agent "a1", or one whose queueId is null. A null agent.id
        // leaves eq absent in the queue condition. includeChannels becomes a single in_ list of
        // graphqlEnumIndex values. A null conversationId leaves id out, so nothing is excluded,
        // while "c9" excludes conversation c9.
        fetchConversationPage(
            limit,
            offset,
            ConversationViewBoolExp(
                or = if (agent.role == AgentRole.SUPERVISOR) Optional.Absent else Optional.present(listOf(inAgentsQueue, withoutQueue)),
                conversationChannel = Optional.present(IntComparisonExp(in_ = Optional.present(includeChannels.map { it.graphqlEnumIndex }))),
                customerId = Optional.present(StringComparisonExp(eq = Optional.present(customerId))),
                id = Optional.presentIfNotNull(conversationId?.let { StringComparisonExp(neq = Optional.present(it)) }),
            )
        )
    }

    /**
     * Hold and pull go to the voice service rather than the conversations service, and its
     * ActionResult is returned without a null check.
     */
    override suspend fun putCallOnHold(conversationId: String): ActionResult = withDispatcher {
        communicator.voiceService.putCallOnHold(conversationId)
    }

    override suspend fun pullCallOnHold(conversationId: String): ActionResult = withDispatcher {
        communicator.voiceService.pullCallOnHold(conversationId)
    }

    override suspend fun conversationCallClientType(conversationId: String): VoiceClientType = withDispatcher {
        requireNotNull(VoiceClientTypeFetcher(this, conversationId).fetch())
    }

    override suspend fun linkCustomer(conversationId: String, customer: Customer) = withDispatcher {
        communicator.conversationsService.linkCustomer(conversationId, customer)
    }

    override suspend fun unlinkCustomer(conversationId: String) = withDispatcher {
        communicator.conversationsService.unlinkCustomer(conversationId)
    }

    override suspend fun getMyWorkConversations(
        page: Int,
        limit: Int?,
        orderBy: Set<String>?,
        statuses: Set<ConversationStatus>?,
        conversationIds: Set<String>?
    ): List<MyWorkConversation> = withDispatcher {
        // Statuses are sent as their enum names, and a null set stays null instead of becoming
        // empty. A null response or a null items list yields an empty list.
        communicator.conversationsService.getMyWorkConversations(
            page,
            limit,
            orderBy,
            statuses?.map { it.name }?.toSet(),
            conversationIds
        )?.items.orEmpty()
    }

    override suspend fun getCustomViews(): List<CustomView> = withDispatcher {
        communicator.conversationsService.getCustomViews().orEmpty()
    }

    override suspend fun getCustomViewsCounts(): List<CustomViewCount> = withDispatcher {
        // Both overloads read customViewCounts from the response, and a null response or field
        // becomes an empty list. The array overload passes its ids on as a list.
        communicator.conversationsService.getCustomViewsCounts()?.customViewCounts.orEmpty()
    }

    override suspend fun getCustomViewsCounts(viewIds: Array<String>): List<CustomViewCount> = withDispatcher {
        communicator.conversationsService.getCustomViewsCounts(viewIds.toList())?.customViewCounts.orEmpty()
    }

    override suspend fun getCustomViewConversations(
        filters: QueryFilters,
        page: Int?,
        limit: Int?,
        orderBy: Set<String>?,
        groupBy: String?,
    ): ConversationsSearch = withDispatcher {
        // The service takes page, limit, orderBy and groupBy before filters, the reverse of where
        // filters sits in this method's parameters.
        requireNotNull(
            communicator.conversationsService.getCustomViewConversations(page, limit, orderBy, groupBy, filters)
        )
    }

    override suspend fun getViewCount(viewId: View): Int = withDispatcher {
        // The view is sent by its viewName. A null count is reported as 0, so a missing count and
        // an empty view look alike.
        communicator.conversationsService.viewsCount(viewId.viewName) ?: 0
    }

    override suspend fun getQueueViewsCounts(onlyAgentsQueues: Boolean): List<QueueViewCount> = withDispatcher {
        // Only agentQueueCounts is taken from the response; the flag is forwarded unchanged.
        communicator.conversationsService.getQueueViewsCounts(onlyAgentsQueues)?.agentQueueCounts.orEmpty()
    }

    override suspend fun conversationEventsQuery(
        conversationId: String,
        limit: Int,
        offset: Int,
        dateTimeRange: DateTimeRange?,
        eventTypes: List<EventType>?
    ): List<ConversationEvent> = withDispatcher {
        // The helper takes its arguments in a different order: event types and range first, then
        // this context, the id and the paging values. A null result becomes an empty list.
        ConversationEventsQuery(eventTypes, dateTimeRange, this, conversationId, limit, offset).invoke().orEmpty()
    }

    override suspend fun conversationQuery(conversationId: String): ConversationGraphql = withDispatcher {
        // The data is cast to ConversationQueryData to reach the fragment. A missing conversation
        // or fragment makes the mapper yield null, and the last lambda supplies an empty
        // ConversationGraphql.
        handleResponse(
            communicator.conversationsGraphqlClient.query(ConversationQuery(conversationId)),
            { data ->
                (data as ConversationQueryData).conversation?.conversationFragment
                    ?.let { conversationsConverter.toConversationGraphql(it) }
            },
            { ConversationGraphql() }
        )
    }

    /**
     * A null includeChannels leaves in_ absent, so no channel condition is sent; an empty list is
     * still sent, as an empty in_ set.
     */
    override fun activeConversationsCountSubscription(
        agentId: String,
        includeChannels: List<ConversationChannel>?
    ): Flow<ActiveConversationCountGraphql> = flowWithErrorHandling {
        // The cast to the declared Flow type is unchecked: because of erasure only the Flow itself
        // is checked, not its elements. The same holds for the two subscriptions below.
        @Suppress("UNCHECKED_CAST")
        ScopedFlow(
            communicator.conversationsGraphqlClient.subscriptionsManager
                .subscribe(
                    ActiveConversationsCountSubscription(
                        agentId,
                        IntComparisonExp(in_ = Optional.presentIfNotNull(includeChannels?.map { it.graphqlEnumIndex }))
                    )
                ),
            this
        ) as Flow<ActiveConversationCountGraphql>
    }

    /**
     * The limit is built into the subscription itself, so ContextualFlow receives only the
     * subscription and this context.
     */
    override fun conversationEventsSubscription(conversationId: String, limit: Int): Flow<List<ConversationEvent>> =
        flowWithErrorHandling {
            @Suppress("UNCHECKED_CAST")
            ContextualFlow(
                communicator.conversationsGraphqlClient.subscriptionsManager
                    .subscribe(ConversationChangeLogsSubscription(conversationId, limit)),
                this
            ) as Flow<List<ConversationEvent>>
        }

    /**
     * KeyedFlow also receives the conversation id, along with the subscription and this context.
     */
    override fun conversationSubscription(conversationId: String): Flow<ConversationGraphql> = flowWithErrorHandling {
        @Suppress("UNCHECKED_CAST")
        KeyedFlow(
            communicator.conversationsGraphqlClient.subscriptionsManager
                .subscribe(ConversationSubscription(conversationId)),
            this,
            conversationId
        ) as Flow<ConversationGraphql>
    }

    override fun activeConversationsEventsSubscription(agentId: String): Flow<List<ActiveConversationEvent>> =
        flowWithErrorHandling {
            // One MapConversationsAction is created per flow and reused for every response in it.
            val mapEvents = MapConversationsAction(this)
            // The current time is read once, when this block runs, and sent as ISO-8601 text as
            // the subscription's first argument. Each response is then mapped, with an empty list
            // as the alternative handed to handleResponse.
            communicator.conversationsGraphqlClient.subscriptionsManager
                .subscribe(ActiveConversationsEventsSubscription(OffsetDateTime.now().toString(), agentId))
                .map { response ->
                    handleResponse(response, { mapEvents(it as ActiveConversationsEventsData) }, { emptyList() })
                }
        }

    override suspend fun addTag(conversationId: String, tag: String): ActionResult = withDispatcher {
        // addTag wraps the tag in an AddTagRequest, while removeTag below passes the plain string.
        requireNotNull(communicator.conversationsService.addTag(conversationId, AddTagRequest(tag)))
    }

    override suspend fun removeTag(conversationId: String, tag: String): ActionResult = withDispatcher {
        requireNotNull(communicator.conversationsService.removeTag(conversationId, tag))
    }

    override suspend fun transferCall(conversationId: String, transferRequest: CallTransferRequest): ActionResult =
        withDispatcher {
            // The when has no else, so it compiles only while it covers every CallTransferRequest
            // subtype. Agent and number transfers go through helper lambdas; queue transfers go
            // straight to the voice service.
            when (transferRequest) {
                is CallTransferRequest.CallTransferToAgent ->
                    TransferCallToAgentLambda(this, conversationId, transferRequest).invoke()
                is CallTransferRequest.CallTransferToNumber ->
                    TransferCallToNumberLambda(this, conversationId, transferRequest).invoke()
                is CallTransferRequest.CallTransferToQueue ->
                    communicator.voiceService.transferCallToQueue(conversationId, transferRequest)
            }
        }

    override suspend fun sendTypingEvent(conversationId: String, request: TypingRequest) = withDispatcher {
        communicator.conversationsService.sendTypingEvent(conversationId, request)
    }

    override suspend fun createInternalConversation(
        internalConversationData: CreateInternalConversationData
    ): Message = withDispatcher {
        // Here the data comes first and this context second, the reverse of most helpers above.
        CreateInternalConversationAction(internalConversationData, this).execute()
    }
}
