/*
 * Shapes and places a social message's bubble. The message type gives a horizontal position and a
 * tint color, and the item's place in its group gives the corner radii and the vertical padding.
 * decorateSocialMessage builds one shape, then sets the root padding, re-anchors the action button
 * and the timestamp, aligns and sizes the message and image containers, and tints the bubble.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.toHorizontalPosition
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.model.isBottomItem
import com.brarotro.conversations.sdk.ui.chat.list.model.isTopItem
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatItemPosition
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.pxPrecise
import com.brarotro.conversations.sdk.ui.utils.setBottomPadding
import com.brarotro.conversations.sdk.ui.utils.setTopPadding
import com.brarotro.conversations.sdk.ui.utils.toColorStateList

internal class BubbleDecorator(
    private val style: ChatMessageItemStyle,
): BaseMessageItemDecorator() {

    companion object {
        /**
         * These radii are converted once through pxPrecise and are shared by every instance.
         */
        private val DEFAULT_CORNER_RADIUS: Float = 8.pxPrecise
        private val DEFAULT_SMALL_CORNER_RADIUS: Float = 2.pxPrecise
    }

    // Corners on the bubble's side that join a neighbouring message of the same group get a smaller radius
    private fun getBubbleShape(
        isTopItem: Boolean,
        isBottomItem: Boolean,
        horizontalPosition: ChatItemPosition
    ): ShapeAppearanceModel =
        ShapeAppearanceModel.builder().setAllCornerSizes(DEFAULT_CORNER_RADIUS)
            .setTopLeftCornerSize(
                if (!isTopItem && horizontalPosition == ChatItemPosition.LEFT) DEFAULT_SMALL_CORNER_RADIUS
                else DEFAULT_CORNER_RADIUS
            )
            .setTopRightCornerSize(
                if (!isTopItem && horizontalPosition == ChatItemPosition.RIGHT) DEFAULT_SMALL_CORNER_RADIUS
                else DEFAULT_CORNER_RADIUS
            )
            .setBottomLeftCornerSize(
                if (!isBottomItem && horizontalPosition == ChatItemPosition.LEFT) DEFAULT_SMALL_CORNER_RADIUS
                else DEFAULT_CORNER_RADIUS
            )
            .setBottomRightCornerSize(
                if (!isBottomItem && horizontalPosition == ChatItemPosition.RIGHT) DEFAULT_SMALL_CORNER_RADIUS
                else DEFAULT_CORNER_RADIUS
            )
            .build()

    /**
     * Sets ConstraintLayout's percent width, which sizes the view as a fraction of the space it is
     * constrained to.
     */
    private fun setBubblePercentWidth(width: Float, container: View) {
        container.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentWidth = width
            }
        }
    }

    /**
     * The bias places the view within its horizontal constraints, and assigning layoutParams back
     * makes the change take effect.
     */
    private fun setHorizontalPosition(horizontalPosition: ChatItemPosition, container: View) {
        container.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = horizontalPosition.horizontalBias
            }
        }
    }

    /**
     * Example: a one-message group is both top and bottom, so it gets 8 above and 8 below. A
     * middle item gets 1 on each side, which keeps grouped bubbles close together.
     */
    private fun setVerticalPadding(isTopItem: Boolean, isBottomItem: Boolean, itemView: View) {
        itemView.setTopPadding(if (isTopItem) 8.px else 1.px)
        itemView.setBottomPadding(if (isBottomItem) 8.px else 1.px)
    }

    /**
     * Maps each message type to its bubble tint in the given style.
     */
    private fun ChatMessageType.toBubbleBackgroundColor(style: ChatMessageItemStyle): Int =
        when (this) {
            ChatMessageType.MINE -> style.mineMessageBubbleColor
            ChatMessageType.THEIRS -> style.theirsMessageBubbleColor
            ChatMessageType.NOTE -> style.noteBubbleColor
        }

    override fun decorateSocialMessage(viewHolder: SocialMessageViewHolder, data: ChatItem.Message.Social) {
        val horizontalPosition = data.messageType.toHorizontalPosition(style)
        val isTopItem = data.isTopItem()
        val isBottomItem = data.isBottomItem()
        // Example: a LEFT item in the middle of a group gets radius 2 on its top-left and
        // bottom-left corners and 8 on the rest. A CENTER item keeps all four corners at 8
        // wherever it sits in the group.
        val shape = getBubbleShape(isTopItem, isBottomItem, horizontalPosition)
        viewHolder.binding.apply {
            setVerticalPadding(isTopItem, isBottomItem, root)

            actionButton.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // On the RIGHT, the action button starts from the root's start. Otherwise it
                    // starts from the message container's start.
                    startToStart = if (horizontalPosition == ChatItemPosition.RIGHT) root.id else messageContainer.id
                }
            }

            timestamp.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // This mirrors the rule above: on the LEFT, the timestamp's end is the root's
                    // end. Otherwise it is the container's end, so CENTER items follow the
                    // container.
                    endToEnd = if (horizontalPosition == ChatItemPosition.LEFT) root.id else messageContainer.id
                }
            }

            // All three views share the same bias, so the bubble, its action button and the image
            // line up on one side.
            listOf(messageContainer, actionButton, imageContainer).forEach { setHorizontalPosition(horizontalPosition, it) }
            // Both containers take the same percent width from the style.
            setBubblePercentWidth(style.bubblePercentWidth, messageContainer)
            setBubblePercentWidth(style.bubblePercentWidth, imageContainer)

            val color = data.messageType.toBubbleBackgroundColor(style)
            // Each call creates a new drawable, cut to the group-aware shape and tinted with the
            // type's bubble color.
            messageContainer.background = MaterialShapeDrawable(shape).apply { setTint(color) }
            // The image is styled only when hasImage is true. Then it uses the same corners and a
            // stroke in the bubble color, so its edge matches the bubble.
            if (data.hasImage) {
                image.apply {
                    setShapeAppearanceModel(shape)
                    strokeColor = color.toColorStateList()
                }
                imageContainer.background = MaterialShapeDrawable(shape).apply { setTint(color) }
            }
        }
    }
}
