/*
 * Paints the whole item view of a social message with a background color from the item style,
 * chosen by message type: mine, theirs or note.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message

import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle

internal class BackgroundDecorator(
    private val style: ChatMessageItemStyle,
): BaseMessageItemDecorator() {

    override fun decorateSocialMessage(viewHolder: SocialMessageViewHolder, data: ChatItem.Message.Social) {
        val backgroundColor = when (data.messageType) {
            ChatMessageType.MINE -> style.mineMessageBackgroundColor
            ChatMessageType.THEIRS -> style.theirsMessageBackgroundColor
            ChatMessageType.NOTE -> style.noteMessageBackgroundColor
        }
        // The color goes on itemView, the whole row, while the bubble tint is set separately on
        // the message container.
        viewHolder.itemView.setBackgroundColor(backgroundColor)
    }
}
