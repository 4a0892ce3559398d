/*
 * Keeps chat items in one in-memory list and hands Paging the sources that subclasses build,
 * through a factory that can invalidate them all. Edits go through Transaction objects from
 * createTransaction; transaction runs each one under a mutex on workerDispatcher, so they never
 * overlap.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

import androidx.paging.PagingSource
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class InMemoryChatItemCache {
    val _chatItems = mutableListOf<ChatItem>()

    /**
     * This is the same list object as _chatItems, typed read-only, so it shows every later change.
     */
    val chatItems: List<ChatItem> = _chatItems

    val pagingSourceFactory: InvalidatingPagingSourceFactory<Int, ChatItem> =
        InvalidatingPagingSourceFactory(::createPagingSource)

    abstract val workerDispatcher: CoroutineDispatcher

    private val mutex = Mutex()

    suspend fun transaction(block: Transaction.() -> Unit) {
        mutex.withLock {
            // The lock is held across the dispatcher switch, so one transaction completes before
            // the next starts.
            withContext(workerDispatcher) {
                createTransaction(block)
            }
        }
    }

    abstract fun createPagingSource(): PagingSource<Int, ChatItem>

    abstract fun createTransaction(block: Transaction.() -> Unit): Transaction

    interface Transaction {
        fun clear()
        fun refresh()

        fun insertMessages(vararg messages: ChatItem.Message)
        fun insertMessages(newMessages: Collection<ChatItem.Message>)
        fun removeMessage(message: ChatItem.Message)
        fun insertEvents(vararg events: ChatItem.Event)
        fun insertEvents(events: List<ChatItem.Event>)
    }
}
