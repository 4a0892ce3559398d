/*
 * Renders one conversation row and wires its clicks. bind fills the row from a Data item: title,
 * time, subtitle, tinted channel icon and background, unread badge with bold styling, and warning
 * icon. reset blanks text, images and the warning icon so a recycled row shows no stale content
 * before its next bind. A tap hands the item's ConversationArguments to the callback given at
 * construction, and a long press copies the conversation id to the clipboard.
 */
package com.brarotro.conversations.app.ui.conversations

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowConversationBinding
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.utils.DateTimeFormatterUtil
import com.brarotro.conversations.app.utils.typefaceBold
import com.brarotro.conversations.app.utils.typefaceNormal
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.setThrottleFirstOnClickListener
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.saveToClipboard
import com.brarotro.conversations.sdk.ui.utils.show

class ConversationViewHolder(
    parent: ViewGroup,
    private val onConversationClick: (ConversationArguments) -> Unit,
    private val binding: RowConversationBinding = RowConversationBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(conversation: ConversationAdapterItem.Data) {
        with(binding) {
            // Ellipsize once laid out, so the view width is known
            conversationTitle.post {
                // The item supplies the ellipsize mode, and the title is cut to the view's pixel
                // width as measured with its own paint.
                conversationTitle.text =
                    TextUtils.ellipsize(
                        conversation.getTitle(itemView.context),
                        conversationTitle.paint,
                        conversationTitle.width.toFloat(),
                        conversation.titleEllipsize()
                    )
            }
            // A null timestamp leaves the time text null, so the field shows blank.
            time.text = conversation.timestamp?.let { DateTimeFormatterUtil.conversationListFormat(it) }
            conversationSubtitle.text = conversation.getSubtitle(itemView.context)
            channelLogo.setImageResource(conversation.getConversationDrawableRes())
            channelLogo.imageTintList =
                channelLogo.context.getColorStateListCompat(conversation.getConversationDrawableColor())
            channelBackground.setImageResource(conversation.getConversationBackgroundRes())
            channelBackground.imageTintList =
                channelBackground.context.getColorStateListCompat(conversation.getConversationBackgroundColor())
            // Null and zero both count as read. For example, unreadCount 3 bolds title, subtitle
            // and time and shows a badge of 3, while 0 or null hides the badge and restores normal
            // type. Both branches set every style, so a recycled row never keeps the other state.
            if (conversation.unreadCount != null && conversation.unreadCount != 0) {
                conversationSubtitle.typefaceBold()
                conversationTitle.typefaceBold()
                time.typefaceBold()
                badgeCount.notificationCount = conversation.unreadCount ?: 0
                badgeCount.visibility = View.VISIBLE
            } else {
                badgeCount.visibility = View.GONE
                conversationSubtitle.typefaceNormal()
                conversationTitle.typefaceNormal()
                time.typefaceNormal()
            }
            // Anything but an explicit true, including null, hides the warning icon.
            binding.warningIcon.show(conversation.showWarningIcon == true)
            binding.root.setOnLongClickListener { view ->
                view.context.saveToClipboard(
                    conversation.id ?: "",
                    R.string.conversation_id,
                    R.string.conversation_id_copied_alert
                )
                // Returning true consumes the long press.
                true
            }
            // The arguments are built at tap time from the item captured by this bind. Each bind
            // installs a new listener, so the row always opens the item it currently shows.
            itemView.setThrottleFirstOnClickListener {
                onConversationClick.invoke(conversation.toConversationArguments())
            }
        }
    }

    /**
     * Badge visibility, typefaces and click listeners are left as they are here, because the next
     * bind sets all of them again.
     */
    fun reset() {
        with(binding) {
            conversationTitle.text = ""
            time.text = ""
            binding.conversationSubtitle.text = ""
            channelLogo.setImageDrawable(null)
            channelBackground.setImageDrawable(null)
            warningIcon.hide()
        }
    }
}
