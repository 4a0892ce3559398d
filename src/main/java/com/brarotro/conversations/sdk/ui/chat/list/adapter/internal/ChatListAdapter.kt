/*
 * Paging adapter for the chat list that hands view types and holder creation for loaded items to a
 * ChatItemViewHolderFactory. Positions whose item is still null get a reserved view type and a
 * PlaceholderViewHolder instead, and are never bound.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.ChatItemViewHolderFactory
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.PlaceholderViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class ChatListAdapter(private val viewHolderFactory: ChatItemViewHolderFactory) :
    PagingDataAdapter<ChatItem, BaseChatItemViewHolder<out ChatItem>>(ChatItemDiffCallback) {

    /**
     * getItem returns null for a placeholder position that is not loaded yet. Calling it also
     * tells the paging library that this position was accessed.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item != null) {
            viewHolderFactory.getItemViewType(item)
        } else {
            PLACEHOLDER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseChatItemViewHolder<out ChatItem>, position: Int) {
        getItem(position)?.let {
            holder.bindListItem(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseChatItemViewHolder<out ChatItem> {
        return if (viewType == PLACEHOLDER_VIEW_TYPE) {
            PlaceholderViewHolder(parent)
        } else {
            viewHolderFactory.createViewHolder(parent, viewType)
        }
    }

    private companion object {
        /**
         * Factory view types must not equal 1000, or those loaded items would be given a
         * PlaceholderViewHolder.
         */
        const val PLACEHOLDER_VIEW_TYPE = 1000
    }
}
