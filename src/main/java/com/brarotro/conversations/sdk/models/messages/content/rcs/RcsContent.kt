/*
 * Models RCS message content as a sealed set of variants, each fixing its ContentType through the
 * base constructor while all share the RCS channel, with Moshi-generated JSON adapters and
 * Parcelize support on every variant.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a `when` over these subtypes can be exhaustive without an else branch.
 */
sealed class RcsContent(override val contentType: ContentType) :
    MessageContent {

    /**
     * Declared outside the data class constructors, so it is left out of their equals, copy and
     * parceled state.
     */
    override val channel: MessageChannel = MessageChannel.RCS

    /**
     * Every field is nullable with a null default, so a JSON payload missing a key decodes with
     * null rather than failing.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null
    ) : RcsContent(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String? = null,
        val previewUrl: String? = null,
    ) : RcsContent(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String? = null,
    ) : RcsContent(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String? = null,
    ) : RcsContent(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String? = null,
    ) : RcsContent(ContentType.DOCUMENT), Parcelable

    /**
     * Latitude and longitude are independently nullable, so one may be present without the other.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : RcsContent(ContentType.LOCATION), Parcelable
}
