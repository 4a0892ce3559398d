/*
 * Carries a notification's conversation and message details as a Parcelable, so it can travel
 * inside a Bundle or Intent. Only alertType has no default, and the flags default to allowing
 * direct reply and mark-as-read.
 */
package com.brarotro.conversations.app.models

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so each new property
 * must be parcelable.
 */
@Parcelize
data class NotificationData(
    val conversationId: String? = null,
    val messageChannel: MessageChannel? = null,
    val conversationStatus: ConversationStatus? = null,
    val customerName: String? = null,
    val content: String? = null,
    val contentType: ContentType? = null,
    val createdAt: Long? = null,
    val agentId: String? = null,
    val isUpdateAfterAction: Boolean = false,
    val isDirectReplyAllowed: Boolean = true,
    val isMarkAsReadAllowed: Boolean = true,
    val directReply: DirectReply? = null,
    val alertType: String,
) : Parcelable
