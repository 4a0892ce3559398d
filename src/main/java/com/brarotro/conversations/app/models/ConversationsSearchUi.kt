/*
 * Holds one conversation search result as a BaseConversationUi, adding a multichannel flag,
 * priority, queue name and agent id. It picks the list icon, builds the subtitle from the queue
 * name with a string-resource fallback, and maps itself to ConversationArguments, while the
 * warning icon is fixed off and the unread count absent.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import androidx.annotation.DrawableRes
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import java.time.OffsetDateTime

data class ConversationsSearchUi(
    override val id: String? = null,
    override val timestamp: OffsetDateTime? = null,
    override val channel: ConversationChannel? = null,
    override val status: ConversationStatus? = null,
    override val customerName: String? = null,
    override val topic: String? = null,
    val isMultichannel: Boolean? = null,
    val priority: Priority? = null,
    val queueName: String? = null,
    val agentId: String? = null
) : BaseConversationUi() {

    override val showWarningIcon: Boolean = false

    override val unreadCount: Int? = null

    @DrawableRes
    override fun getConversationDrawableRes(): Int =
        if (isMultichannel == true) {
            R.drawable.cm_ic_multichanel_30
        } else {
            channel.getIcon()
        }

    /**
     * A blank queue name counts as missing, so a whitespace-only name also shows the default queue
     * text.
     */
    override fun getSubtitle(context: Context): String = queueName?.takeIfNotBlank() ?: context.getString(R.string.default_queue)

    override fun toConversationArguments(): ConversationArguments {
        // A null id and an unreadable customer name become empty strings, status, priority and
        // channel are filled by orDefault, and agentId stays nullable.
        return ConversationArguments(
            id = id ?: "",
            customerName = customerName.toReadableCustomerName(channel) ?: "",
            status = status.orDefault(),
            priority = priority.orDefault(),
            channel = channel.orDefault(),
            agentId = agentId,
        )
    }
}
