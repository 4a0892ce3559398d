/*
 * Applies the item style's text appearance to a social message row and styles its action button to
 * match. The message type picks one text style, which is shared by the message and the caption.
 * The bottom label style covers the bottom label and the timestamp, and also supplies the action
 * button's text size.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message

import android.util.TypedValue
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.toMessageTextStyle
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.style.setTextStyle
import com.brarotro.conversations.sdk.ui.utils.toColorStateList

internal class ContentDecorator(private val style: ChatMessageItemStyle) : BaseMessageItemDecorator() {

    override fun decorateSocialMessage(viewHolder: SocialMessageViewHolder, data: ChatItem.Message.Social) {
        with(viewHolder.binding) {
            val messageStyle = data.messageType.toMessageTextStyle(style)

            message.setTextStyle(messageStyle)
            caption.setTextStyle(messageStyle)

            bottomLabel.setTextStyle(style.bottomLabelTextStyle)
            timestamp.setTextStyle(style.bottomLabelTextStyle)

            // The size is used as pixels and truncated by toInt, so 14.7 becomes 14px. A null size
            // leaves the button's current text size in place.
            style.bottomLabelTextStyle.size?.toInt()?.let {
                actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
            }
            // The ripple reuses the button text color at alpha 30 of 255. If no color state list
            // is produced, the ripple color becomes null.
            actionButton.rippleColor = style.actionButtonTextColor.toColorStateList()?.withAlpha(30)
            actionButton.setTextColor(style.actionButtonTextColor)
        }
    }
}
