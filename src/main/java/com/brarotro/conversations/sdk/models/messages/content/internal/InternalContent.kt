/*
 * Defines the internal-channel message content as a sealed hierarchy. Each subclass fixes its
 * content type through the superclass constructor, and every instance reports the INTERNAL
 * channel.
 */
package com.brarotro.conversations.sdk.models.messages.content.internal

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class InternalContent(override val contentType: ContentType)
    : MessageContent {

    override val channel: MessageChannel = MessageChannel.INTERNAL

    /**
     * The text field is nullable and defaults to null, so a JSON object without a text key still
     * produces an instance.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null
    ) : InternalContent(ContentType.TEXT)
}
