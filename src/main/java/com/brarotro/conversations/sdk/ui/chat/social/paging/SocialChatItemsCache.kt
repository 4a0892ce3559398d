package com.brarotro.conversations.sdk.ui.chat.social.paging

import androidx.paging.PagingSource
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.paging.ChatPagingSource
import com.brarotro.conversations.sdk.ui.chat.list.paging.InMemoryChatItemCache
import com.brarotro.conversations.sdk.ui.chat.list.paging.PagingItemsOrdering
import com.brarotro.conversations.sdk.ui.chat.list.paging.TransactionImpl
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.internal.toImmutableList

/**
 * Cache for social comment threads, adding a flag that reports whether the thread holds a reply of
 * the agents' own (the input then offers notes only).
 */
class SocialChatItemsCache(
    override val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : InMemoryChatItemCache() {

    private val _replyCommentExists = MutableStateFlow(false)

    val replyCommentExists: StateFlow<Boolean> = _replyCommentExists.asStateFlow()

    override fun createPagingSource(): PagingSource<Int, ChatItem> {
        // The paging source gets its own copy of the current items, so later changes to chatItems
        // do not alter a source already in use.
        return ChatPagingSource(
            items = Collections.synchronizedList(chatItems.toImmutableList()),
            workerDispatcher = workerDispatcher,
        )
    }

    override fun createTransaction(
        block: Transaction.() -> Unit
    ): Transaction {
        // Items stay in ascending order; closing invalidates the source, so the list shows what the
        // transaction wrote. The flag tells whether the thread holds a reply of the agents' own.
        return TransactionImpl(
            pagingSourceFactory = pagingSourceFactory,
            chatItems = _chatItems,
            block = block,
            itemsOrdering = PagingItemsOrdering.ASC,
            beforeClose = {
                _replyCommentExists.value = _chatItems.any { it is ChatItem.Message.Social && it.messageType == ChatMessageType.MINE }
            },
        )
    }
}
