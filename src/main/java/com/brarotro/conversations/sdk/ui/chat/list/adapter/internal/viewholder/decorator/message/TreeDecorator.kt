/*
 * Indents a social message by its depth in the reply tree. The padding goes on the side the
 * message is aligned to, which is derived from the message type and the style. Each branch sets
 * both start and end padding, so no padding from an earlier bind of the same holder survives.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message

import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.toHorizontalPosition
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatItemPosition
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.setEndPadding
import com.brarotro.conversations.sdk.ui.utils.setStartPadding

/**
 * Aligning message content by its position to the tree structure
 */
internal class TreeDecorator(private val style: ChatMessageItemStyle) : BaseMessageItemDecorator() {

    override fun decorateSocialMessage(viewHolder: SocialMessageViewHolder, data: ChatItem.Message.Social) {
        // RIGHT messages grow from the end edge, so deeper replies shift toward the start. CENTER
        // messages ignore the tree level entirely.
        val position = data.messageType.toHorizontalPosition(style)
        when (position) {
            ChatItemPosition.LEFT -> {
                // Example: treeLevel 2 gives 2 × 16.px of start padding, while level 0 gives none.
                viewHolder.itemView.setStartPadding(data.treeLevel * DEFAULT_LVL_MARGIN)
                viewHolder.itemView.setEndPadding(0)
            }
            ChatItemPosition.RIGHT -> {
                viewHolder.itemView.setEndPadding(data.treeLevel * DEFAULT_LVL_MARGIN)
                viewHolder.itemView.setStartPadding(0)
            }
            ChatItemPosition.CENTER -> {
                viewHolder.itemView.setStartPadding(0)
                viewHolder.itemView.setEndPadding(0)
            }
        }
    }

    companion object {
        /**
         * The indent per tree level is 16 converted through px, evaluated once when the companion
         * is initialised.
         */
        private val DEFAULT_LVL_MARGIN = 16.px
    }
}
