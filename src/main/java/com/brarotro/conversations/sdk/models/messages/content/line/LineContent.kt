/*
 * Defines the LINE channel's message content types as a sealed hierarchy. Each subclass passes its
 * ContentType to LineContent and inherits the LINE channel, so a value reports both through
 * MessageContent. Each is Parcelable and has a generated Moshi adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class LineContent(override val contentType: ContentType) : MessageContent {
    /**
     * Fixed for every subclass, unlike contentType, which each subclass passes in.
     */
    override val channel: MessageChannel = MessageChannel.LINE

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null,
    ) : LineContent(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String? = null,
    ) : LineContent(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String? = null,
    ) : LineContent(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String? = null,
    ) : LineContent(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String? = null,
    ) : LineContent(ContentType.DOCUMENT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : LineContent(ContentType.LOCATION), Parcelable
}
