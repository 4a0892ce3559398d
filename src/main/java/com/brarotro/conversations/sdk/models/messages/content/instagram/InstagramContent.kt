/*
 * Models Instagram message content as a closed set of data classes, each bound to one fixed
 * ContentType and reporting the Instagram messaging channel. Every variant carries optional mid
 * and tag next to its own payload fields. All constructor fields are nullable and default to null,
 * so the Moshi-generated adapters can build an instance from JSON that lacks any key. Parcelize
 * makes each variant Parcelable, so it can be passed through Android parcels.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.InstagramTemplatePayload
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The private constructor allows only these nested subclasses, and each passes a constant content
 * type, so contentType always matches the concrete class.
 */
sealed class InstagramContent private constructor(
    override val contentType: ContentType,
) : MessageContent {

    /**
     * Parcelize writes only primary-constructor properties, so this value is not parceled; every
     * instance simply initialises it to INSTAGRAM_MESSAGING.
     */
    override val channel: MessageChannel = MessageChannel.INSTAGRAM_MESSAGING

    /**
     * Both are abstract so that each variant declares them in its own constructor, which puts them
     * in its generated adapter and its parcel.
     */
    abstract val mid: String?
    abstract val tag: MessageTag?

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Url(
        val url: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.URL), Parcelable

    /**
     * showPreviewUrl is a nullable Boolean, so null (key absent) is distinct from an explicit
     * false.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null,
        val showPreviewUrl: Boolean? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.TEXT), Parcelable

    /**
     * A file keeps its accompanying text and its url together; either may be null on its own.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class File(
        val text: String? = null,
        val url: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.FILE), Parcelable

    /**
     * Both payload and title are plain strings with no further structure here.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Postback(
        val payload: String? = null,
        val title: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.POSTBACK), Parcelable

    /**
     * Coordinates are nullable Doubles, so a missing latitude stays null instead of becoming 0.0.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.LOCATION), Parcelable

    /**
     * Stickers use the Instagram-specific INSTAGRAM_STICKER type, not a shared one.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Sticker(
        val sticker: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.INSTAGRAM_STICKER), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class StoryMention(
        val url: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.STORY_MENTION), Parcelable

    /**
     * This flag is named previewUrl, unlike showPreviewUrl on Text, so JSON keys differ between
     * the two.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val caption: String? = null,
        val url: String? = null,
        val previewUrl: Boolean? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.IMAGE), Parcelable

    /**
     * Video and Audio have identical fields and differ only in the content type they pass up.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val caption: String? = null,
        val url: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val caption: String? = null,
        val url: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Share(
        val url: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.SHARE), Parcelable

    /**
     * A product is referenced only by its id.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Product(
        val id: String? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.PRODUCT), Parcelable

    /**
     * Parcelize requires InstagramTemplatePayload to be a parcelable type for this class to
     * compile.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Template(
        val payload: InstagramTemplatePayload? = null,
        override val tag: MessageTag? = null,
        override val mid: String? = null,
    ) : InstagramContent(ContentType.INSTAGRAM_TEMPLATE), Parcelable

}
