/*
 * Binds a social post into a chat row that has two view bindings over the same inflated root, one
 * for the message and one for the author. Each bind runs the decorators through super.bind and
 * then fills in several parts: the image, the text with mentions highlighted and links detected, a
 * time label, a sender line chosen by message type and an optional action button. The image click
 * listener is set once in init. It reads the holder's data at click time, so it always acts on the
 * item bound last.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.R as UiR
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainer
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.DecoratedBaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.Decorator
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.databinding.RowChatAuthorLayoutBinding
import com.brarotro.conversations.sdk.ui.databinding.RowChatMessageSocialBinding
import com.brarotro.conversations.sdk.ui.image.ImageLoader
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.utils.DateTimeFormats

/**
 * View holder for displaying a [ChatItem.Message.Social] post.
 */
internal class SocialMessageViewHolder(
    parent: ViewGroup,
    decorators: List<Decorator>,
    internal val style: ChatMessageItemStyle,
    private val listenerContainer: ChatItemListenerContainer,
    internal val binding: RowChatMessageSocialBinding = RowChatMessageSocialBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ),
    internal val authorBinding: RowChatAuthorLayoutBinding = RowChatAuthorLayoutBinding.bind(binding.root),
) : DecoratedBaseChatItemViewHolder<ChatItem.Message.Social>(
    binding.root,
    decorators
) {

    init {
        binding.image.setOnClickListener {
            // A click does nothing when the post has no image or no URL.
            data.image?.url?.let(listenerContainer.imageClickListener::onImageClicked)
        }
    }

    override fun bind(data: ChatItem.Message.Social) {
        super.bind(data)

        // Lazy, so the string is looked up only when a name or updater is missing.
        val unknownString by lazy { context.getString(R.string.unknown) }

        val authorName = data.author.name ?: unknownString
        val assignedToName = data.assignedTo ?: unknownString

        with(binding) {
            // Hidden with no image, and loading is skipped; a failed load falls back to the
            // placeholder drawable.
            imageContainer.show(data.hasImage)

            if (data.hasImage) {
                ImageLoader.instance().loadImage(
                    view = image,
                    url = data.image?.url.orEmpty(),
                    placeholder = UiR.drawable.cm_sdk_ui_ic_image_placeholder_24,
                    onError = {
                        image.setImageResource(UiR.drawable.cm_sdk_ui_ic_image_placeholder_24)
                    }
                )
            }

            // Social rows never show the caption.
            caption.hide()

            val messageTextStyle = data.messageType.toMessageTextStyle(style)

            val messageText = data.socialComment.message.orEmpty()

            // The mention style depends on messageType, and the text view is hidden when the
            // message is empty or only whitespace.
            message.text = messageText.highlightMentions(data.mentions, data.messageType.toMentionTextStyle(style))
            message.show(messageText.isNotBlank())

            // Links take the color of the text style for this message type.
            message.linkify(messageTextStyle.color)

            // Set only when the comment has externalUpdated, holding updatedAt in the social
            // date-time format; it is still null if updatedAt is missing.
            val edited = data.updatedAt?.format(DateTimeFormats.SOCIAL_DATE_TIME.formatter)
                .takeIf { data.socialComment.externalUpdated != null }

            val createdTime = data.createdAt?.format(DateTimeFormats.TIME.formatter) ?: ""

            // An edited post shows its update date-time instead of the creation time; with no
            // createdAt the time is empty.
            val timeText = edited ?: createdTime

            // An edited MINE post shows the updater, an unedited one the reply_by text with the
            // author; THEIRS shows the assignee; NOTE gives an empty string, which hides the label
            // below.
            val senderInfoText = when(data.messageType) {
                ChatMessageType.MINE -> {
                    if (edited != null) {
                        data.updatedBy ?: unknownString
                    } else {
                        context.getString(R.string.reply_by, authorName)
                    }
                }
                ChatMessageType.THEIRS -> context.getString(R.string.assigned_to, assignedToName)
                ChatMessageType.NOTE -> ""
            }

            val editedText = if (edited != null) {
                context.getString(R.string.edited)
            } else {
                ""
            }

            bottomLabel.text = senderInfoText
            bottomLabel.show(senderInfoText.isNotEmpty())

            // Trim drops the extra space, so an unedited 10:30 post shows "10:30", not "10:30 ".
            timestamp.text = "$timeText $editedText".trim()

            (timestamp.layoutParams as ConstraintLayout.LayoutParams).also {
                // The timestamp follows the bottom label's baseline only while that label is
                // visible; NO_ID removes the link so a hidden label does not anchor it.
                it.baselineToBaseline =  if (bottomLabel.visibility == View.VISIBLE) {
                    bottomLabel.id
                } else {
                    View.NO_ID
                }
            }.also {
                timestamp.layoutParams = it
            }

            // Text, click handling and alignment are set only when there is an action; the click
            // passes this item to the listener for that action.
            data.action?.let { action ->
                actionButton.also {
                    it.setText(action.textResId)
                    it.setOnClickListener {
                        when(action) {
                            ChatMessageAction.EDIT -> listenerContainer.editClickListener.onEditClicked(data)
                            ChatMessageAction.DIRECT_MESSAGE -> listenerContainer.directMessageClickListener.onDirectMessageClicked(data)
                        }
                    }
                }.also {
                    (it.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                        params.baselineToBaseline = if (bottomLabel.visibility == View.VISIBLE) {
                            // The button lines up with the bottom label when it shows, or else
                            // with the timestamp.
                            bottomLabel.id
                        } else {
                            timestamp.id
                        }
                    }.also { params ->
                        it.layoutParams = params
                    }
                }
            }

            // Hiding the button when there is no action keeps a recycled row from showing a button
            // left from an earlier item.
            actionButton.show(data.action != null)
        }

        with(authorBinding) {
            this.authorName.setText(authorName)
            val stars = data.starsString()
            starsRating.setText(stars)
            // The stars line shows only when starsString gives non-blank text.
            starsRating.show(!stars.isNullOrBlank())
        }
    }
}
