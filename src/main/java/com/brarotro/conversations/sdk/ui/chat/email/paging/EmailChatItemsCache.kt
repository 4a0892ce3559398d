/*
 * Keeps email chat items in memory and hands out the paging sources and edit transactions that
 * work over them. Each paging source is built from a read-only, synchronized view of the current
 * items. Transactions instead work on the mutable backing list together with the paging source
 * factory.
 */
package com.brarotro.conversations.sdk.ui.chat.email.paging

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.paging.InMemoryChatItemCache
import com.brarotro.conversations.sdk.ui.chat.list.paging.PagingItemsOrdering
import com.brarotro.conversations.sdk.ui.chat.list.paging.ChatPagingSource
import com.brarotro.conversations.sdk.ui.chat.list.paging.TransactionImpl
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.internal.toImmutableList
import java.util.Collections

internal class EmailChatItemsCache(
    override val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : InMemoryChatItemCache() {

    override fun createPagingSource(): PagingSource<Int, ChatItem> {
        return ChatPagingSource(
            items = Collections.synchronizedList(chatItems.toImmutableList()),
            workerDispatcher = workerDispatcher
        )
    }

    /**
     * Transactions are fixed to descending order and ask for last-item calculation, the same
     * newest-first order the email mediator loads with.
     */
    override fun createTransaction(block: Transaction.() -> Unit): Transaction {
        return TransactionImpl(
            pagingSourceFactory = pagingSourceFactory,
            chatItems = _chatItems,
            block = block,
            itemsOrdering = PagingItemsOrdering.DESC,
            calculateIsLastItem = true
        )
    }
}
