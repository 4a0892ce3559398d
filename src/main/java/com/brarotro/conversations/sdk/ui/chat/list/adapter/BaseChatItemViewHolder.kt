/*
 * Base holder for chat list rows: bindListItem stores the item in data, then hands it to the
 * subclass's bind.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

abstract class BaseChatItemViewHolder<T : ChatItem>(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast to T is unchecked because of erasure, so a mismatched item fails only when its
     * members are used.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun bindListItem(chatItem: ChatItem) {
        data = chatItem as T
        bind(chatItem as T)
    }

    abstract fun bind(data: T)

    /**
     * Reading data before the first bindListItem throws UninitializedPropertyAccessException.
     */
    lateinit var data: T
        private set

    val context: Context = itemView.context
}
