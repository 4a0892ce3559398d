/*
 * Models Facebook Messenger message payloads as a closed set of data classes. Each one fixes its
 * ContentType through the base constructor and shares the FACEBOOK_MESSENGER channel. Every
 * subtype is marked for Parcelize and has a generated Moshi adapter. Every field defaults to null,
 * so JSON with missing keys still decodes.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import android.os.Parcel
import android.os.Parcelable

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.FacebookTemplatePayload
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * The constructor is private, so only the classes nested here can extend this type, and each one's
 * content type is set right here.
 */
sealed class FacebookMessengerContent private constructor(
    override val contentType: ContentType
) : MessageContent {
    override val channel = MessageChannel.FACEBOOK_MESSENGER
    /**
     * This is abstract so that each subtype declares tag in its own constructor, where Parcelize
     * and the generated adapter both pick it up.
     */
    abstract val tag: MessageTag?

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.AUDIO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Document(
        val url: String? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.DOCUMENT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null,
        val previewUrl: String? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.IMAGE)

    /**
     * Latitude and longitude are nullable, so a missing coordinate stays null instead of reading
     * as 0.0.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.LOCATION)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Template(
        val payload: FacebookTemplatePayload? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.FACEBOOK_TEMPLATE)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.TEXT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.VIDEO)

    /**
     * The nested content can be any MessageContent, so a reply can wrap a message of any kind.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FacebookCommentReply(
        val externalMessageId: String? = null,
        val content: MessageContent? = null,
        override val tag: MessageTag? = null
    ) : FacebookMessengerContent(ContentType.PRIVATE_REPLY_TO_SOCIAL_COMMENT)
}
