/*
 * Shows a chat event row by hosting Compose content inside a plain FrameLayout that the holder
 * creates itself. The init block sizes that frame, and each bind replaces its content with a new
 * ComposeView that draws the event inside BepoTheme, using the style's icon tint and its event and
 * time text styles.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView

import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.compose.EventViewHolderItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatEventItemStyle
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class EventViewHolder(
    parent: ViewGroup,
    val style: ChatEventItemStyle
): BaseChatItemViewHolder<ChatItem.Event>(
    FrameLayout(parent.context)
) {
    override fun bind(data: ChatItem.Event) {
        (itemView as? FrameLayout)?.also {
            // Clearing first keeps a recycled row from stacking a second ComposeView on top of the
            // one from its earlier binding.
            it.removeAllViews()

            it.addView(
                ComposeView(itemView.context).also { composeView ->
                    composeView.setContent {
                        BepoTheme {
                            // The style's icon tint is turned into a Compose Color here, while the
                            // two text styles are passed through as they are.
                            EventViewHolderItem(
                                item = data,
                                color = Color(style.iconTintColor),
                                contentStyle = style.eventTextStyle,
                                timeStyle = style.timeTextStyle,
                            )
                        }
                    }
                }
            )
        }
    }

    init {
        // The FrameLayout is created without layout params, so they are set here: the row takes
        // the parent's full width and the height of its composed content.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
