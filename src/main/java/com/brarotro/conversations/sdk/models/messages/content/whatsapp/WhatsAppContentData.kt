/*
 * Models a WhatsApp message payload as a closed set of data classes. Each subclass passes its
 * fixed content type to the sealed parent, and all of them inherit the same channel. A caller can
 * therefore branch exhaustively with when on the subclass, or read contentType and channel through
 * MessageContentData.
 */
package com.brarotro.conversations.sdk.models.messages.content.whatsapp

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This class represents different WhatsApp message content types. For each type, it
 * contains the data (for example [WhatsAppContentData.Text.text]) and the [contentType]
 * (in this case [ContentType.TEXT]).
 */
public sealed class WhatsAppContentData(public override val contentType: ContentType) : MessageContentData {

    /**
     * Declared in the body rather than the constructor, so data class equals, copy and Parcelize
     * writing leave it out, and every subclass reports the same value.
     */
    override val channel: MessageChannel = MessageChannel.WHATSAPP

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Text(
        val text: String
    ) : WhatsAppContentData(ContentType.TEXT)

    /**
     * previewUrl and caption default to null, so the generated adapter can decode JSON that lacks
     * them; only url is required.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Image(
        val url: String,
        val previewUrl: String? = null,
        val caption: String? = null
    ) : WhatsAppContentData(ContentType.IMAGE)

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Document(
        val url: String,
        val caption: String? = null
    ) : WhatsAppContentData(ContentType.DOCUMENT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Video(
        val url: String,
        val caption: String? = null
    ) : WhatsAppContentData(ContentType.VIDEO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Audio(
        val url: String,
        val caption: String? = null
    ) : WhatsAppContentData(ContentType.AUDIO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double
    ) : WhatsAppContentData(ContentType.LOCATION)


    /**
     * parameters must be present and non-null but may be empty; the list keeps the order given.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Template(
        val templateName: String,
        val language: String,
        val parameters: List<String>
    ) : WhatsAppContentData(ContentType.TEMPLATE)


}
