/*
 * Models RCS message payloads as a sealed family of immutable data classes: text, four URL-based
 * media kinds and a location. Subtypes pass their content type to the base class, which fixes the
 * channel for all of them. JSON runs through per-subtype generated adapters, and Android parcels
 * through Parcelize.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content data sent on the RCS channel; the channel is fixed here, so subtypes only choose the
 * ContentType.
 */
sealed class RcsContentData(
    override val contentType: ContentType,
) : MessageContentData {
    /**
     * Declared in the body, not the constructor, so it stays out of data-class equality and copy,
     * the JSON adapters and the parcel.
     */
    override val channel: MessageChannel = MessageChannel.RCS

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : RcsContentData(ContentType.TEXT), Parcelable

    /**
     * previewUrl defaults to null and may be omitted by callers; url stays required.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        val previewUrl: String? = null,
    ) : RcsContentData(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String,
    ) : RcsContentData(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String,
    ) : RcsContentData(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String,
    ) : RcsContentData(ContentType.DOCUMENT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
    ) : RcsContentData(ContentType.LOCATION), Parcelable
}
