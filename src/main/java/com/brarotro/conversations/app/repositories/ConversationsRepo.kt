/*
 * Declares conversation data access. It covers paged adapter-item flows for search, my-work lists,
 * history and related conversations. It also has suspend lookup and channel update for single
 * my-work conversations, a clear call, and live flows for the my-work count and for event batches.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.ConversationSearchParams
import com.brarotro.conversations.app.models.MyWorkConversationUi
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEvent
import kotlinx.coroutines.flow.Flow

interface ConversationsRepo {

    companion object {
        /**
         * Page size constant for conversations, separate from the contacts page size of 50.
         */
        const val PAGE_SIZE = 20
    }

    suspend fun clear()

    fun searchConversations(conversationSearchParams: ConversationSearchParams): Flow<PagingData<ConversationAdapterItem>>

    suspend fun updateMyWorkConversationChannel(
        conversationId: String,
        conversationChannel: ConversationChannel,
    )

    suspend fun getMyWorkConversation(conversationId: String): MyWorkConversationUi?

    fun getMyWorkConversations(
        statuses: Set<ConversationStatus>,
        orderOption: OrderOption,
    ): Flow<PagingData<ConversationAdapterItem>>

    /**
     * History is scoped by customer, current conversation and agent, while related conversations
     * need only the conversation id.
     */
    fun getConversationsHistory(
        customerId: String,
        conversationId: String,
        agent: Agent,
    ): Flow<PagingData<ConversationAdapterItem>>

    fun getConversationsRelated(conversationId: String): Flow<PagingData<ConversationAdapterItem>>

    fun myWorkConversationsCountSubscription(): Flow<Int>

    /**
     * Unlike the count flow, each emission carries a list of events rather than a single value.
     */
    fun myWorkConversationsEventsSubscription(): Flow<List<ActiveConversationEvent>>
}
