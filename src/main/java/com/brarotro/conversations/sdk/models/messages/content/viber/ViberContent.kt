/*
 * Models the Viber payload variants of a message as one sealed hierarchy, so a when over
 * ViberContent can cover each kind exhaustively. Each data class fixes its content type in the
 * superclass call and gets a Moshi adapter and Parcelable code from its annotations.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * contentType is fixed by each subclass's superclass call, so a variant cannot carry a type that
 * differs from its class.
 */
sealed class ViberContent(override val contentType: ContentType) : MessageContent {
    override val channel: MessageChannel = MessageChannel.VIBER

    /**
     * Every property in these variants defaults to null, so a JSON object that lacks a key still
     * decodes instead of failing.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(val text: String? = null) : ViberContent(ContentType.TEXT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(val url: String? = null) : ViberContent(ContentType.AUDIO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null,
        val previewUrl: String? = null,
    ) : ViberContent(ContentType.IMAGE)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class File(
        val url: String? = null,
        val text: String? = null,
    ) : ViberContent(ContentType.FILE)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(val url: String? = null) : ViberContent(ContentType.VIDEO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Document(val url: String? = null) : ViberContent(ContentType.DOCUMENT)

    /**
     * The coordinates are nullable Doubles, so a missing latitude or longitude stays null rather
     * than becoming 0.0.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : ViberContent(ContentType.LOCATION)
}
