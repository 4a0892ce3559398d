/*
 * Defines the single styling step that is applied to a chat item view holder together with the
 * item it shows.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator

import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal interface Decorator {
    fun <T: ChatItem> decorate(viewHolder: BaseChatItemViewHolder<T>, data: T)
}
