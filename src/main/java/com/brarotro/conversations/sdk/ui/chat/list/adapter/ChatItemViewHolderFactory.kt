/*
 * Maps chat items to view types and view types to holders for a RecyclerView adapter.
 * getItemViewType gives each supported item subtype a ChatItemViewType constant, and
 * createViewHolder turns that same constant back into the matching holder, so the two methods must
 * stay in step when overridden. Each holder takes its style from chatListStyle, and social message
 * holders also receive the decorators and the listener container. The three lateinit fields must
 * be assigned before createViewHolder runs for a type that reads them, or it throws
 * UninitializedPropertyAccessException.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter

import android.view.ViewGroup
import com.brarotro.conversations.sdk.ui.chat.list.adapter.ChatItemViewType.DATE_SEPARATOR
import com.brarotro.conversations.sdk.ui.chat.list.adapter.ChatItemViewType.EVENT
import com.brarotro.conversations.sdk.ui.chat.list.adapter.ChatItemViewType.SOCIAL_MESSAGE
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainer
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.DateSeparatorViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.EventViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.DecoratorProvider
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle

open class ChatItemViewHolderFactory {

    /**
     * Read only when building SOCIAL_MESSAGE holders, so it is touched just for that view type.
     */
    internal lateinit var decoratorProvider: DecoratorProvider
    internal lateinit var chatItemListenerContainer: ChatItemListenerContainer
    internal lateinit var chatListStyle: ChatListStyle

    open fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseChatItemViewHolder<out ChatItem> {
        // Only the date separator, event and social message constants are handled; any other
        // value, PLACEHOLDER included, throws IllegalArgumentException with the value in its
        // message.
        return when (viewType) {
            DATE_SEPARATOR -> DateSeparatorViewHolder(
                parent = parent,
                style = chatListStyle.dateSeparatorItemStyle
            )

            EVENT -> EventViewHolder(
                parent = parent,
                style = chatListStyle.eventItemStyle
            )

            SOCIAL_MESSAGE -> SocialMessageViewHolder(
                parent = parent,
                decorators = decoratorProvider.decorators,
                style = chatListStyle.messageItemStyle,
                listenerContainer = chatItemListenerContainer
            )
            else -> throw IllegalArgumentException("Unhandled ChatMessageListItem view type: $viewType")
        } as BaseChatItemViewHolder<out ChatItem>
    }

    /**
     * Email, email draft, internal and new-message separator items throw NotImplementedError here,
     * so a list holding any of them fails as soon as the adapter asks for that item's view type.
     */
    open fun getItemViewType(item: ChatItem): Int {
        return when (item) {
            is ChatItem.DateSeparator -> DATE_SEPARATOR
            is ChatItem.Event -> EVENT
            is ChatItem.Message.Social -> SOCIAL_MESSAGE
            is ChatItem.Message.Email -> throw NotImplementedError("ChatItem.Message.Email is not implemented.")
            is ChatItem.Message.EmailDraft -> throw NotImplementedError("ChatItem.Message.EmailDraft is not implemented.")
            is ChatItem.Message.Internal -> throw NotImplementedError("ChatItem.Message.Internal is not implemented.")
            is ChatItem.NewMessageSeparator -> throw NotImplementedError("ChatItem.NewMessageSeparator is not implemented.")
        }
    }
}
