/*
 * Holds the identifiers of a social conversation and of the direct-message conversation it points
 * to, with that destination's sender, recipient, channel and emptiness flag, as one Parcelable
 * value.
 */
package com.brarotro.conversations.sdk.ui.chat.social

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialDirectMessageRedirection(
    val socialConversationId: String,
    val destinationConversationId: String,
    val destinationConversationFrom: String,
    val destinationConversationTo: String,
    val destinationConversationChannel: MessageChannel,
    val isDestinationConversationEmpty: Boolean,
    val directMessageCommentId: String,
    val customerName: String? = null
) : Parcelable
