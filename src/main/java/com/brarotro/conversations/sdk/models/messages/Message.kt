/*
 * Holds one message as a parcelable data record, with every field nullable and defaulting to null,
 * so a Message can be built from any subset of its fields and consumers must handle missing
 * values.
 */
package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    val id: String? = null,
    val conversationId: String? = null,
    val channel: MessageChannel? = null,
    val from: String? = null,
    val to: String? = null,
    val direction: Direction? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val content: MessageContent? = null,
    val contentType: ContentType? = null,
) : SdkModel
