/*
 * Outgoing message fields; direction alone is optional and defaults to null, while every other
 * field must be present.
 */
package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MessageRequest(
    val from: String,
    val to: String,
    val channel: MessageChannel,
    val direction: Direction? = null,
    val contentType: ContentType,
    val content: MessageContentData
)
