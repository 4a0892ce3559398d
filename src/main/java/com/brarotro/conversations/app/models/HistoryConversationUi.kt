/*
 * Holds one past conversation as a list row and converts it into the arguments used to open that
 * conversation. Every constructor value may be null. The title is the raw customer name or an
 * empty string, and the subtitle is always empty. The icon is the multichannel drawable when that
 * flag is true; otherwise it is the channel's own icon. toConversationArguments substitutes empty
 * strings or defaults for missing values.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import androidx.annotation.DrawableRes
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import java.time.OffsetDateTime

data class HistoryConversationUi(
    override val id: String? = null,
    override val timestamp: OffsetDateTime? = null,
    override val channel: ConversationChannel? = null,
    override val status: ConversationStatus? = null,
    override val customerName: String? = null,
    override val topic: String? = null,
    val isMultichannel: Boolean? = null,
    val agentId: String? = null,
) : BaseConversationUi() {

    /**
     * Declared in the body rather than the constructor, so it starts false and is left out of
     * equals, hashCode and copy.
     */
    override var showWarningIcon: Boolean = false

    override var unreadCount: Int? = null

    override fun getTitle(context: Context): String {
        return customerName ?: ""
    }

    override fun getSubtitle(context: Context): String {
        return ""
    }

    @DrawableRes
    override fun getConversationDrawableRes(): Int = if (isMultichannel == true) {
        R.drawable.cm_ic_multichanel_30
    } else {
        channel.getIcon()
    }

    override fun toConversationArguments(): ConversationArguments {
        return ConversationArguments(
            id = this@HistoryConversationUi.id ?: "",
            customerName = customerName.toReadableCustomerName(channel) ?: "",
            status = status.orDefault(),
            null,
            channel = channel.orDefault(),
            agentId = agentId,
        )
    }
}
