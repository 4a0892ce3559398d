/*
 * Base holder whose bind runs every decorator, in list order, passing this holder and the item.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal

import android.view.View
import androidx.annotation.CallSuper
import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.Decorator
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal abstract class DecoratedBaseChatItemViewHolder<T : ChatItem>(
    itemView: View,
    private val decorators: List<Decorator>
) : BaseChatItemViewHolder<T>(itemView) {

    @CallSuper
    override fun bind(data: T) {
        decorators.forEach { it.decorate(this, data) }
    }
}
