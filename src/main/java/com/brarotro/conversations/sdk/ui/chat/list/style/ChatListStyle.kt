/*
 * Gathers the chat list's appearance from XML attributes and theme defaults into one immutable
 * value. The companion invoke is called as ChatListStyle(context, attrs, mode). It has each item
 * style read the attributes itself, then reads the background colour and the message start
 * position from ChatListStyleable. The Mode supplies the default style attribute and resource for
 * every one of these reads, so social and normal chat views can look different.
 */
package com.brarotro.conversations.sdk.ui.chat.list.style

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.brarotro.conversations.common.R.color.cm_color_background_secondary
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatDateSeparatorItemStyle
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatEventItemStyle
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

data class ChatListStyle(
    val dateSeparatorItemStyle: ChatDateSeparatorItemStyle,
    val messageItemStyle: ChatMessageItemStyle,
    val eventItemStyle: ChatEventItemStyle,
    @ColorInt val backgroundColor: Int,
    val messageStartPositionIsTop: Boolean
) {

    companion object {

        internal operator fun invoke(
            context: Context,
            attrs: AttributeSet?,
            mode: Mode,
        ): ChatListStyle {

            // All three item styles get the same attrs and mode defaults, so one theme entry
            // configures them together.
            val dateSeparatorItemStyle = ChatDateSeparatorItemStyle(context, attrs, mode.defStyleAttr, mode.defStyleRes)
            val messageItemStyle = ChatMessageItemStyle(context, attrs, mode.defStyleAttr, mode.defStyleRes)
            val eventItemStyle = ChatEventItemStyle(context, attrs, mode.defStyleAttr, mode.defStyleRes)

            val typedArray = context.obtainStyledAttributes(
              attrs,
              R.styleable.ChatListStyleable,
              mode.defStyleAttr,
              mode.defStyleRes
            )

            // Falls back to the secondary background colour when neither attrs nor the mode's
            // style sets this attribute.
            val backgroundColor = typedArray.getColor(
              R.styleable.ChatListStyleable_cmSdkUiChatBackgroundColor,
              context.getColorCompat(cm_color_background_secondary)
            )

            // An unset attribute reads as 0 and so gives true; any other value gives false.
            val messageStartPositionIsTop = typedArray.getInt(R.styleable.ChatListStyleable_cmSdkUiChatMessageStartPosition, 0) == 0

            // Recycled only after both values have been read from the typed array.
            typedArray.recycle()

            return ChatListStyle(
              dateSeparatorItemStyle = dateSeparatorItemStyle,
              messageItemStyle = messageItemStyle,
              eventItemStyle = eventItemStyle,
              backgroundColor = backgroundColor,
              messageStartPositionIsTop = messageStartPositionIsTop)
        }
    }

    enum class Mode(@AttrRes val defStyleAttr: Int, @StyleRes val defStyleRes: Int) {
        SOCIAL(R.attr.cmSdkUiSocialChatViewStyle, R.style.CM_Sdk_Ui_Chat_Social),
        NORMAL(R.attr.cmSdkUiNormalChatViewStyle, R.style.CM_Sdk_Ui_Chat_Normal)
    }
}
