/*
 * Represents one conversation row in the "my work" list as a BaseConversationUi, with every field
 * nullable. The subtitle comes from the message preview type, preview content and channel.
 * toConversationArguments turns the same fields into the arguments for opening the conversation,
 * mapping nulls through orEmpty and orDefault.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.utils.description
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType
import java.time.OffsetDateTime

data class MyWorkConversationUi(
    override val id: String?,
    override val timestamp: OffsetDateTime?,
    override val unreadCount: Int?,
    override val channel: ConversationChannel?,
    override val status: ConversationStatus?,
    override val customerName: String?,
    override val topic: String?,
    override val showWarningIcon: Boolean? = null,
    val previewType: MessagePreviewType? = null,
    val previewContent: String? = null,
) : BaseConversationUi() {

    override fun getSubtitle(context: Context): String {
        // The description extension accepts a nullable receiver, so a missing preview type still
        // yields a non-null String.
        return previewType.description(context, previewContent, channel)
    }

    override fun toConversationArguments(): ConversationArguments {
        // These arguments are positional, so their order must match ConversationArguments; the two
        // nulls are left unset here.
        return ConversationArguments(
            id.orEmpty(),
            customerName.toReadableCustomerName(channel).orEmpty(),
            status.orDefault(),
            null,
            channel.orDefault(),
            null
        )
    }
}
