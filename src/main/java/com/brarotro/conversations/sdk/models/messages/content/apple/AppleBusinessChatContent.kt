/*
 * Models Apple Business Chat message payloads as a sealed family: each subtype fixes its
 * ContentType through the superclass constructor, and all of them report the APPLE_BUSINESS_CHAT
 * channel. Every subtype has a Moshi-generated JSON adapter and is Parcelized, and every field
 * defaults to null, so a JSON object with missing keys still decodes.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class AppleBusinessChatContent(override val contentType: ContentType) : MessageContent {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(val text: String? = null) : AppleBusinessChatContent(ContentType.TEXT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(val url: String? = null, val previewUrl: String? = null) : AppleBusinessChatContent(ContentType.IMAGE)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(val url: String? = null) : AppleBusinessChatContent(ContentType.VIDEO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Document(val url: String? = null) : AppleBusinessChatContent(ContentType.DOCUMENT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(val url: String? = null) : AppleBusinessChatContent(ContentType.AUDIO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(val locationName: String? = null, val address: String? = null, val latitude: Double? = null, val longitude: Double? = null) : AppleBusinessChatContent(ContentType.LOCATION)

    /**
     * Declared in the body rather than the constructor, so it is left out of each data class's
     * equals, hashCode and Parcelize output.
     */
    override val channel: MessageChannel = MessageChannel.APPLE_BUSINESS_CHAT
}
