package com.brarotro.conversations.app.models

import android.content.Context
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import java.time.OffsetDateTime

/**
 * Every field is nullable with a null default, so a partially known follow-up still builds. The
 * overrides below fill in what the base class needs.
 */
data class FollowUpConversationUi(
    override val id: String? = null,
    override val timestamp: OffsetDateTime? = null,
    override val channel: ConversationChannel? = null,
    override val status: ConversationStatus? = null,
    override val customerName: String? = null,
    override val topic: String? = null,
    val agentId: String? = null,
) : BaseConversationUi() {
    override fun getSubtitle(context: Context): String = topic.orEmpty()

    /**
     * Follow-ups carry no unread count and never show the warning icon.
     */
    override val unreadCount: Int? = null

    override val showWarningIcon = false

    /**
     * A missing id or name becomes an empty string, and a missing status or channel falls back to
     * orDefault. So navigation never receives null for these. Priority is always null here.
     */
    override fun toConversationArguments(): ConversationArguments =
        ConversationArguments(
            id = id.orEmpty(),
            customerName = customerName.toReadableCustomerName(channel).orEmpty(),
            status = status.orDefault(),
            priority = null,
            channel = channel.orDefault(),
            agentId = agentId,
        )
}
