/*
 * Pages message search results into conversation list items. Each load asks the repository's
 * messages manager for 20 matches at the page index held in the key. It maps them to
 * MessagesSearchUi rows and derives the neighbouring keys from that index.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.MessagesSearchUi
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.sdk.models.messages.MessageSearch

class MessagesSearchPagingSource(
    val messagesRepo: MessagesRepoImpl,
    val searchTerm: String,
    val orderBy: String?
) : PagingSource<Int, ConversationAdapterItem>() {
    /**
     * Refresh always restarts from page 0, not from near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, ConversationAdapterItem>): Int? {
        return 0
    }

    /**
     * Any throwable from the search becomes LoadResult.Error, and a null response yields an empty
     * page. Example: key 3 with 12 results gives prevKey 2 and nextKey null, while key 0 with 20
     * results gives prevKey null (since -1 is filtered out) and nextKey 1. A null key gives
     * neither neighbour.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationAdapterItem> {
        val messages: List<MessageSearch>
        try {
            messages = messagesRepo.messagesManager.searchMessages(
                searchTerm, 20, params.key, orderBy
            )?.messages ?: emptyList()
        } catch (e: Throwable) {
            return LoadResult.Error(e)
        }
        val uiMessages = messages.map {
            // The third argument is always null for search rows.
            MessagesSearchUi(
                it.customerDisplayName,
                it.createdAt,
                null,
                it.conversationId,
                it.messageChannel.toConversationChannel(),
                it.conversationTopic,
                it.lastMessageContent,
                it.contentType
            )
        }
        // A full page means there may be more results after this one
        return LoadResult.Page(
            data = uiMessages,
            prevKey = params.key?.dec()?.takeIf { it >= 0 },
            nextKey = params.key?.takeIf { messages.size == 20 }?.inc()
        )
    }
}
