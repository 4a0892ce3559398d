/*
 * Represents one conversation found by a message search as an item in the conversation adapter.
 * The title falls back from the readable customer name to the topic, then to a generic
 * unknown-customer string. The subtitle describes the last message according to its content type.
 * Icon colour and background are fixed to the open-status resources whatever the data holds.
 * Opening the item passes null status and agent id.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.toEllipsize
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.utils.description
import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.messages.ContentType
import java.time.OffsetDateTime

data class MessagesSearchUi(
    val customerName: String? = null,
    override val timestamp: OffsetDateTime? = null,
    override val unreadCount: Int? = null,
    override val id: String? = null,
    override val channel: ConversationChannel? = null,
    val topic: String? = null,
    val lastMessageContent: String? = null,
    val contentType: ContentType? = null,
) : ConversationAdapterItem.Data() {

    /**
     * This is a body property, so it is not part of data-class equality and areItemsTheSame
     * ignores it.
     */
    override var showWarningIcon: Boolean = false

    override fun toConversationArguments(): ConversationArguments {
        return ConversationArguments(
            id = this@MessagesSearchUi.id ?: "",
            customerName = customerName?.toReadableCustomerName(channel) ?: "",
            status = null,
            null,
            channel = channel.orDefault(),
            agentId = null,
        )
    }

    override fun getTitle(context: Context): String {
        // Each step passes its value through takeIfNotBlank, and any null result moves on to the
        // next source. The string resource is reached only when both the name and the topic fail.
        return customerName?.toReadableCustomerName(channel)?.takeIfNotBlank()
            ?: topic?.takeIfNotBlank()
            ?: context.getString(com.brarotro.conversations.common.R.string.unknown_customer)
    }

    override fun getSubtitle(context: Context): String {
        // A missing content type is treated as UNKNOWN, so description always receives a type even
        // when lastMessageContent is null.
        return (contentType ?: ContentType.UNKNOWN).description(
            context = context, content = lastMessageContent
        )
    }

    @DrawableRes
    override fun getConversationDrawableRes(): Int = channel.getIcon()

    @ColorRes
    override fun getConversationDrawableColor(): Int = R.color.conversations_status_open

    @DrawableRes
    override fun getConversationBackgroundRes(): Int = R.drawable.circle_outlined

    @ColorRes
    override fun getConversationBackgroundColor(): Int = R.color.conversations_status_open

    override fun titleEllipsize(): TextUtils.TruncateAt {
        // The truncation side depends only on the channel, which may be null here.
        return channel.toEllipsize()
    }

    override fun areItemsTheSame(other: ConversationAdapterItem.Data?): Boolean {
        // Uses data-class equality, which compares every constructor value. Any change, such as a
        // new unread count or message text, makes the item count as a different item rather than
        // an updated one.
        return this == other
    }
}
