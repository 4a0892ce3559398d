/*
 * Tells the chat list's DiffUtil which old and new rows are one item, picking an identity rule by
 * item kind, and compares contents with equals.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

/**
 * Diff callback of the chat list: messages and events are the same item when their ids match,
 * separators when they stand at the same time; contents are the same when the items are equal.
 */
internal object ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

    /**
     * Pairs of different kinds fall to the last branch, where the class check keeps them apart
     * even when createdAt matches; separators compare by class and createdAt only.
     */
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = when {
        // A message without an id never matches, so it is treated as a new row. Messages of
        // different subclasses are different items even when their ids are equal.
        oldItem is ChatItem.Message && newItem is ChatItem.Message ->
            oldItem.javaClass == newItem.javaClass && oldItem.id != null && oldItem.id == newItem.id
        // An event without an id falls back to full equality, so any change to it counts as a
        // different item.
        oldItem is ChatItem.Event && newItem is ChatItem.Event ->
            if (oldItem.id != null) oldItem.id == newItem.id else oldItem == newItem
        else -> oldItem.javaClass == newItem.javaClass && oldItem.createdAt == newItem.createdAt
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
}
