/*
 * Parcelable holder of comment and conversation ids, channel, and from/to strings, so it can
 * travel in Bundles.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialDirectMessageData(
    val directMessageCommentId: String,
    val socialConversationId: String,
    val channel: MessageChannel,
    val from: String,
    val to: String,
) : Parcelable
