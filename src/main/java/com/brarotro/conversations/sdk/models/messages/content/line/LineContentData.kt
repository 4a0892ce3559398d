/*
 * Models LINE message payloads as a sealed family of immutable data classes: text, four URL-based
 * media kinds and a location. Each subtype hands its content type to the base class, which fixes
 * the channel for all of them. JSON goes through per-subtype generated adapters, and Android
 * parcels through Parcelize.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content data sent on the LINE channel; the channel is fixed here, so subtypes only choose the
 * ContentType.
 */
sealed class LineContentData(
    override val contentType: ContentType,
) : MessageContentData {
    /**
     * Declared in the class body rather than the constructor, so it is left out of data-class
     * equality and copy, the JSON adapters and the parcel.
     */
    override val channel: MessageChannel = MessageChannel.LINE

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : LineContentData(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
    ) : LineContentData(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String,
    ) : LineContentData(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String,
    ) : LineContentData(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String,
    ) : LineContentData(ContentType.DOCUMENT), Parcelable

    /**
     * The only subtype without a url; all four of its fields are required.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
    ) : LineContentData(ContentType.LOCATION), Parcelable
}
