package com.brarotro.conversations.sdk.models.messages.content.whatsapp

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Sealed so every WhatsApp content kind is one of the nested classes below, letting a `when` over
 * WhatsAppContent be exhaustive without an else branch. Each subclass fixes its ContentType
 * through this constructor, so the type can never disagree with the class. All fields default to
 * null, so a payload missing any key still parses; callers must handle null for every field, and
 * latitude or longitude may be absent independently.
 */
sealed class WhatsAppContent(override val contentType: ContentType) : MessageContent {

    /**
     * Computed rather than stored, so it is not a constructor property of any subclass. Parcelize
     * and the generated Moshi adapters work from constructor properties, so the channel is neither
     * serialized nor parceled and is always WHATSAPP after a round trip. The same holds for
     * contentType, which is also a base constructor argument rather than a subclass property.
     */
    override val channel: MessageChannel
        get() = MessageChannel.WHATSAPP

    /**
     * Represents WhatsApp message content containing text
     *
     * @property text Text of a message
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text constructor(
        val text: String? = null
    ) : WhatsAppContent(ContentType.TEXT), Parcelable

    /**
     * Represents WhatsApp message content containing image
     *
     * @property url URL of the image to be sent
     * @property previewUrl The preview URL of the image
     * @property caption Caption of the image
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image constructor(
        val url: String? = null,
        val previewUrl: String? = null,
        val caption: String? = null
    ) : WhatsAppContent(ContentType.IMAGE), Parcelable

    /**
     * Represents WhatsApp message content containing video
     *
     * @property url URL of the video to be sent
     * @property caption Caption of the video
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video constructor(
        val url: String? = null,
        val caption: String? = null
    ) : WhatsAppContent(ContentType.VIDEO), Parcelable

    /**
     * Represents WhatsApp message content containing audio
     *
     * @property url URL of the audio to be sent
     * @property caption Caption of the audio
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio constructor(
        val url: String? = null,
        val caption: String? = null
    ) : WhatsAppContent(ContentType.AUDIO), Parcelable

    /**
     * Represents WhatsApp message content containing document
     *
     * @property url URL of the document to be sent
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document constructor(
        val url: String? = null
    ) : WhatsAppContent(ContentType.DOCUMENT), Parcelable

    /**
     * Represents WhatsApp message content containing contact
     *
     * @property contacts List of contacts to be sent
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Contact constructor(
        val contacts: List<com.brarotro.conversations.sdk.models.messages.Contact>? = null
    ) : WhatsAppContent(ContentType.CONTACT), Parcelable

    /**
     * Represents WhatsApp message content containing location
     *
     * @property locationName Name of the location
     * @property address Address of the location
     * @property latitude Latitude of the location
     * @property longitude Longitude of the location
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location constructor(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : WhatsAppContent(ContentType.LOCATION), Parcelable
}
