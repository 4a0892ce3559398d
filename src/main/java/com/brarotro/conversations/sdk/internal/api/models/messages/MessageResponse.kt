/*
 * Holds one message as a read-only data record whose properties are all nullable and default to
 * null, so it can be built from any subset of fields and every read needs a null check.
 */
package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import java.time.OffsetDateTime

/**
 * Changes are made through the generated copy. Equality and hashCode compare every property,
 * including the OffsetDateTime timestamps createdAt, updatedAt, deliveredAt and seenAt. They also
 * compare acceptedOnGatewayAtMillis, which is held as a Long rather than an OffsetDateTime.
 */
internal data class MessageResponse(
    val id: String? = null,
    val conversationId: String? = null,
    val from: String? = null,
    val to: String? = null,
    val channel: MessageChannel? = null,
    val direction: Direction? = null,
    val contentType: ContentType? = null,
    val content: MessageContent? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val authorAgentId: String? = null,
    val authorCustomerId: String? = null,
    val isBotConversation: Boolean? = null,
    val externalId: String? = null,
    val messageFlow: String? = null,
    val messageAuthorType: MessageAuthorType? = null,
    val isOutsideOfWorkingHours: Boolean? = null,
    val isSurvey: Boolean? = null,
    val isWaitingStrategy: Boolean? = null,
    val lineReplyToken: String? = null,
    val deliveredAt: OffsetDateTime? = null,
    val seenAt: OffsetDateTime? = null,
    val voiceClientType: VoiceClientType? = null,
    val acceptedOnGatewayAtMillis: Long? = null,
    val isMasked: Boolean? = null
)
