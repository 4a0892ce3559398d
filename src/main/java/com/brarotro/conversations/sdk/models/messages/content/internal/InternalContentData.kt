/*
 * Declares the internal-channel content data as a sealed hierarchy that parallels InternalContent.
 * Each subclass passes its content type up to the superclass, and every instance reports the
 * INTERNAL channel.
 */
package com.brarotro.conversations.sdk.models.messages.content.internal

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class InternalContentData(override val contentType: ContentType)
    : MessageContentData {

    override val channel: MessageChannel = MessageChannel.INTERNAL

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(val text: String) : InternalContentData(ContentType.TEXT)
}
