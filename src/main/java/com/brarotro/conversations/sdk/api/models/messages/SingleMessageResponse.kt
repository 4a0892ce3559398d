/*
 * Data class for one message record read from JSON: ids, channel, sender and recipient, direction,
 * timestamps kept as raw strings, content type and a nested SingleMessage. Every property is
 * nullable and defaults to null, and Moshi's generated adapter parses it.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SingleMessageResponse(
    val id: String? = null,
    val conversationId: String? = null,
    val channel: MessageChannel? = null,
    val from: String? = null,
    val to: String? = null,
    val direction: Direction? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val contentType: ContentType? = null,
    val singleSendMessage: SingleMessage? = null,
)
