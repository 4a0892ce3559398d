/*
 * Applies a batch of edits to the list that backs the chat item cache, then rebuilds the rows
 * derived from it in one pass. The edits replace items by class and id or remove messages by id.
 * close() then drops the old separators, sorts what is left by creation time, adds a date
 * separator at each day boundary and stamps each message's group position. It writes the result
 * back into the same list, so the caller's list holds the rebuilt rows once the constructor
 * returns.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessagePosition

/**
 * Transaction over an [InMemoryChatItemCache]'s items: the cache only creates it, so [block] runs
 * and the transaction closes as soon as it is built.
 *
 * Closing puts the items in [itemsOrdering] by creation time, rebuilds the date separators and the
 * messages' group positions (consecutive messages of one author and direction on one day form a
 * group), calls [beforeClose], and invalidates [pagingSourceFactory] unless [invalidateOnClose] is
 * false. With [calculateIsLastItem] false the last message of a group is not marked BOTTOM.
 */
internal class TransactionImpl(
    private val pagingSourceFactory: InvalidatingPagingSourceFactory<Int, ChatItem>,
    private val chatItems: MutableList<ChatItem>,
    block: InMemoryChatItemCache.Transaction.() -> Unit,
    private val itemsOrdering: PagingItemsOrdering,
    private val invalidateOnClose: Boolean = true,
    private val calculateIsLastItem: Boolean = false,
    private val beforeClose: () -> Unit = {},
) : InMemoryChatItemCache.Transaction {

    // The whole transaction is finished by the end of construction. Calling its methods later
    // changes the list without another rebuild or invalidation.
    init {
        block()
        close()
    }

    override fun clear() {
        chatItems.clear()
    }

    // Invalidates at once, inside the block, before the list is rebuilt. close() invalidates again
    // unless invalidateOnClose is false.
    override fun refresh() {
        pagingSourceFactory.invalidate()
    }

    override fun insertMessages(vararg messages: ChatItem.Message) {
        insertItems(messages.asList())
    }

    override fun insertMessages(newMessages: Collection<ChatItem.Message>) {
        insertItems(newMessages)
    }

    override fun removeMessage(message: ChatItem.Message) {
        // Only messages are matched by id, so an event with the same id stays in the list.
        chatItems.removeAll { it is ChatItem.Message && it.requireId() == message.requireId() }
    }

    override fun insertEvents(vararg events: ChatItem.Event) {
        insertItems(events.asList())
    }

    override fun insertEvents(events: List<ChatItem.Event>) {
        insertItems(events)
    }

    /** An item whose id is already cached replaces the cached one; others are added. */
    private fun insertItems(items: Collection<ChatItem>) {
        items.forEach { item ->
            val index = chatItems.indexOfFirst {
                it.javaClass == item.javaClass && it.requireId() == item.requireId()
            }
            // Duplicates within one call collapse to the last one given. For example, inserting
            // m(id 1, text a) and then m(id 1, text b) adds the first and replaces it with the
            // second. Where an item lands in the list does not matter, because close() re-sorts
            // everything.
            if (index >= 0) chatItems[index] = item else chatItems.add(item)
        }
    }

    // Items with a null createdAt sort first (nullsFirst), so in ASC order they come before every
    // dated item.
    private fun close() {
        // Oldest first; separators are made again from the items that remain.
        val sorted = chatItems
            .filterNot { it is ChatItem.DateSeparator || it is ChatItem.NewMessageSeparator }
            .sortedWith(compareBy(nullsFirst()) { it.createdAt })

        val arranged = mutableListOf<ChatItem>()
        // previous and next are taken from sorted, which holds no separators, so the day and group
        // checks always compare real neighbours.
        sorted.forEachIndexed { index, item ->
            val previous = sorted.getOrNull(index - 1)
            // The first item always gets a separator attempt. createDateSeparator may return null,
            // and then no row is added.
            if (previous == null || !item.createdInSameDay(previous)) {
                item.createDateSeparator()?.let(arranged::add)
            }
            arranged += if (item is ChatItem.Message) {
                // Example, all on one day: A1 and A2 have the same author, direction and
                // treeLevel, followed by B1. With calculateIsLastItem true they get top, bottom
                // and single. With it false they get top, middle and top.
                item.updatePositions(positionsOf(previous, item, sorted.getOrNull(index + 1)))
            } else {
                item
            }
        }
        // The reversal comes after the separators are placed, so in DESC order each separator
        // follows its day's items in the list.
        if (itemsOrdering == PagingItemsOrdering.DESC) arranged.reverse()

        // The result is written into the same list object, not a new one, so the caller's
        // reference sees it.
        chatItems.clear()
        chatItems.addAll(arranged)

        // beforeClose sees the rebuilt list and runs before the invalidation.
        beforeClose()
        if (invalidateOnClose) {
            pagingSourceFactory.invalidate()
        }
    }

    // The single case is checked first, because a message that both starts and ends its group must
    // not be stamped top or bottom.
    private fun positionsOf(previous: ChatItem?, message: ChatItem.Message, next: ChatItem?): Set<ChatMessagePosition> {
        val isFirst = !continuesGroup(previous, message)
        val isLast = calculateIsLastItem && !continuesGroup(message, next)
        return when {
            isFirst && isLast -> ChatMessagePosition.singleItemPositions
            isFirst -> ChatMessagePosition.topItemPositions
            isLast -> ChatMessagePosition.bottomItemPositions
            else -> ChatMessagePosition.middleItemPositions
        }
    }

    // A null on either side (the edge of the list) or a non-message ends a group. treeLevel must
    // match too, so a reply at another level starts a new group.
    private fun continuesGroup(item: ChatItem?, following: ChatItem?): Boolean =
        item is ChatItem.Message && following is ChatItem.Message &&
            item.author == following.author &&
            item.direction == following.direction &&
            item.treeLevel == following.treeLevel &&
            item.createdInSameDay(following)
}
