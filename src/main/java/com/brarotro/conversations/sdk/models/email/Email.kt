package com.brarotro.conversations.sdk.models.email

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Information about an email
 *
 */
@Parcelize
data class Email(

    /**
     * Current ID of the message.
     */
    val id: String? = null,

    /**
     * ID of the conversation.
     */
    val conversationId: String? = null,

    /**
     * Channel of the message.
     */
    val channel: MessageChannel? = null,

    /**
     * Address of sender.
     */
    val from: String? = null,

    /**
     * Address of receiver.
     */
    val to: String? = null,

    /**
     * Direction in which the message is sent.
     */
    val direction: Direction? = null,

    /**
     * Time when the first revision of the current message object was stored.
     */
    val createdAt: OffsetDateTime? = null,

    /**
     * Time when the last revision of the current message was stored.
     */
    val updatedAt: OffsetDateTime? = null,

    /**
     * Domain-specific message content.
     */
    val content: MessageContent? = null,

    /**
     * Indicates what is `content` for a specific message type.
     */
    val contentType: ContentType? = null,

    /**
     * If this is an agent message, it will hold the agent's ID, else `null`.
     */
    val authorAgentId: String? = null,

    /**
     * If this is a customer message, it will hold the customer's ID, else `null`.
     */
    val authorCustomerId: String? = null,

    /**
     * Indicates whether the message was sent to/received from a bot or not.
     */
    val isBotConversation: Boolean? = null,

    /**
     * Custom ID for the message.
     */
    val externalId: String? = null,

    /**
     * Type of the message author.
     */
    val messageAuthorType: MessageAuthorType? = null,

    /**
     * The time when delivery was confirmed on message sent.
     */
    val deliveredAt: OffsetDateTime? = null,

    /**
     * The time when the message was seen by the recipient.
     */
    val seenAt: OffsetDateTime? = null,
) : SdkModel
