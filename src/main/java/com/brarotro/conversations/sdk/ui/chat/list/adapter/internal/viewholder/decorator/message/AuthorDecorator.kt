/*
 * Styles the author row of a social message. The message type picks a horizontal position and a
 * text style. The avatars and the name show only on the top item of a group, and the star rating
 * is placed beside the name. Both avatars are filled from the author's data, using the first
 * available of a non-blank URL, a resource id, or initials drawn from the name. When the name is
 * null, a string resource is used instead.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message

import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.model.isTopItem
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatItemPosition
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.style.setTextStyle
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible

internal class AuthorDecorator(
    private val style: ChatMessageItemStyle,
) : BaseMessageItemDecorator() {

    override fun decorateSocialMessage(viewHolder: SocialMessageViewHolder, data: ChatItem.Message.Social) {
        // This destructuring declares a local style that shadows the constructor property. From
        // here on, style means the author name text style, and this.style is needed to reach the
        // decorator's ChatMessageItemStyle.
        val (horizontalPosition, style) = when (data.messageType) {
            ChatMessageType.MINE -> style.mineMessageItemPosition to style.mineAuthorNameTextStyle
            ChatMessageType.THEIRS -> style.theirsMessageItemPosition to style.theirsAuthorNameTextStyle
            ChatMessageType.NOTE -> style.noteItemPosition to style.noteAuthorNameTextStyle
        }
        val authorBinding = viewHolder.authorBinding
        val isTopItem = data.isTopItem()
        // Avatars appear only on a top item and only on the side that matches the position, so a
        // CENTER position shows neither avatar.
        authorBinding.leftAvatar.visible(isTopItem && horizontalPosition == ChatItemPosition.LEFT)
        authorBinding.rightAvatar.visible(isTopItem && horizontalPosition == ChatItemPosition.RIGHT)
        authorBinding.authorName.show(isTopItem)
        authorBinding.authorName.apply {
            // The layout params are changed and then assigned back so that the view applies the
            // bias of the chosen position.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = horizontalPosition.horizontalBias
            }
            setTextStyle(style)
        }
        authorBinding.starsRating.setTextStyle(style)
        if (data.startRating != null) {
            // The rating sits on the inner side of the author name
            authorBinding.starsRating.apply {
                val (start, end) = when (horizontalPosition) {
                    // For LEFT or CENTER, the rating's start is tied to the name's end, so the
                    // rating follows the name. For RIGHT, its end is tied to the name's start
                    // instead. The unused constraint is cleared with UNSET.
                    ChatItemPosition.LEFT, ChatItemPosition.CENTER -> R.ViewIds.authorName to ConstraintLayout.LayoutParams.UNSET
                    ChatItemPosition.RIGHT -> ConstraintLayout.LayoutParams.UNSET to R.ViewIds.authorName
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = start
                    endToStart = end
                }
            }
        }

        val name: String = data.author.name
            ?: authorBinding.root.context.getString(com.brarotro.conversations.common.R.string.unknown)
        val avatarUrl: String? = data.author.avatarUrl
        val avatarRes: Int? = data.author.avatarRes

        // A blank URL counts as missing, so it falls through to the resource or to the initials.
        if (!avatarUrl.isNullOrBlank()) {
            authorBinding.leftAvatar.showImage(avatarUrl)
            authorBinding.rightAvatar.showImage(avatarUrl)
        } else if (avatarRes != null) {
            // Both avatars get the same arguments: the text style color, and as the third argument
            // that same color for MINE and THEIRS but null for NOTE.
            authorBinding.leftAvatar.showIcon(
                avatarRes,
                style.color,
                if (data.messageType == ChatMessageType.NOTE) null else style.color
            )
            authorBinding.rightAvatar.showIcon(
                avatarRes,
                style.color,
                if (data.messageType != ChatMessageType.NOTE) style.color else null
            )
        } else {
            // The initials circle style is taken per message type from the decorator's item style,
            // and both avatars draw the same initials from name.
            val initialsCircleStyle = when (data.messageType) {
                ChatMessageType.MINE -> this.style.mineInitialsCircleStyle
                ChatMessageType.THEIRS -> this.style.theirsInitialsCircleStyle
                ChatMessageType.NOTE -> this.style.noteInitialsCircleStyle
            }
            authorBinding.leftAvatar.showAuthorInitials(name, initialsCircleStyle)
            authorBinding.rightAvatar.showAuthorInitials(name, initialsCircleStyle)
        }
    }
}
