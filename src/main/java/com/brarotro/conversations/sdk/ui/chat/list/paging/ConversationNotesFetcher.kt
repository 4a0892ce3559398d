/*
 * Fetches one conversation's notes for TimestampBasedFetcher in a single query from offset zero,
 * capped at 999 notes and optionally limited to a date range.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.messages.Note

internal class ConversationNotesFetcher(
    private val conversationId: String,
    private val messagesManager: MessagesManager,
    ordering: PagingItemsOrdering
) : TimestampBasedFetcher<Note>(ordering) {

    /**
     * A null query result becomes an empty list.
     */
    override suspend fun fetchAll(filter: DateTimeRange?) =
        messagesManager.notesQuery(
            conversationId,
            CONVERSATION_NOTES_MAX_LIMIT,
            0,
            filter
        ).orEmpty()

    companion object {
        private const val CONVERSATION_NOTES_MAX_LIMIT = 999
    }
}
