/*
 * Date separator row that hosts Compose content in a FrameLayout built from the parent's context.
 * Each bind clears the frame and adds a new ComposeView, which renders DateSeparatorViewHolderItem
 * inside BepoTheme using the item and the style's separator text style.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder
import com.brarotro.conversations.sdk.ui.chat.list.compose.DateSeparatorViewHolderItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatDateSeparatorItemStyle
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class DateSeparatorViewHolder(
    parent: ViewGroup,
    val style: ChatDateSeparatorItemStyle
) : BaseChatItemViewHolder<ChatItem.DateSeparator>(FrameLayout(parent.context)) {

    /**
     * A FrameLayout built in code has no layout params. These make the row span the list width and
     * wrap its content height.
     */
    init {
        itemView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(data: ChatItem.DateSeparator) {
        val viewGroup = itemView as? FrameLayout ?: return
        // Without clearing, a recycled holder would keep the previous ComposeView and add another
        // one on every bind.
        viewGroup.removeAllViews()

        val composeView = ComposeView(itemView.context)
        composeView.setContent {
            BepoTheme {
                DateSeparatorViewHolderItem(data, style.dateSeparatorTextStyle)
            }
        }

        viewGroup.addView(
            composeView
        )
    }
}
