/*
 * Narrows the generic decorate call to social messages that are shown in a social message view
 * holder, so subclasses implement only decorateSocialMessage. Any other pairing of item and holder
 * is skipped without any styling.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message

import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.Decorator
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal abstract class BaseMessageItemDecorator: Decorator {

    /**
     * This method is final so subclasses cannot bypass the filtering. The type checks also
     * smart-cast data and viewHolder for the calls below.
     */
    final override fun <T : ChatItem> decorate(viewHolder: BaseChatItemViewHolder<T>, data: T) {
        if (data !is ChatItem.Message) return
        if (viewHolder is SocialMessageViewHolder) {
            internalDecorateSocialMessage(viewHolder, data)
        }
    }

    private fun internalDecorateSocialMessage(
        viewHolder: SocialMessageViewHolder,
        data: ChatItem.Message,
    ) {
        // A message that is not Social stops here and is left unstyled.
        if (data is ChatItem.Message.Social) {
            decorateSocialMessage(viewHolder, data)
        }
    }

    abstract fun decorateSocialMessage(
        viewHolder: SocialMessageViewHolder,
        data: ChatItem.Message.Social
    )
}
