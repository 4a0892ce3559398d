package com.brarotro.conversations.sdk.ui.chat.list.paging

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent

/**
 * Utility class for fetching conversation events.
 *
 * @param conversationId whose events will be fetched.
 * @property conversationsManager that will execute fetch requests.
 * @param ordering of fetched messages/events.
 */
internal class ConversationEventsFetcher(
    private val conversationId: String,
    private val conversationsManager: ConversationsManager,
    ordering: PagingItemsOrdering,
) : TimestampBasedFetcher<ConversationEvent>(ordering) {
    /**
     * A single query with offset 0 and the largest allowed limit is made, narrowed only by the
     * optional time range.
     */
    override suspend fun fetchAll(filter: DateTimeRange?): List<ConversationEvent> {
        return conversationsManager.conversationEventsQuery(
            conversationId,
            CONVERSATION_EVENTS_MAX_LIMIT,
            0,
            filter,
        )
    }

    companion object {
        /** Maximum number of elements that can be fetched per request */
        private const val CONVERSATION_EVENTS_MAX_LIMIT = 999
    }
}
