/*
 * Defines the closed set of Apple Business Chat message payloads. Each data subclass passes its
 * ContentType to the base constructor, while the channel is set in the base. Callers can therefore
 * branch on contentType or on the subclass.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content data sent on the Apple Business Chat channel; the channel is fixed here, so subtypes only choose the
 * ContentType.
 */
sealed class AppleBusinessChatContentData(
    override val contentType: ContentType,
) : MessageContentData {
    override val channel: MessageChannel = MessageChannel.APPLE_BUSINESS_CHAT

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : AppleBusinessChatContentData(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        val previewUrl: String? = null,
    ) : AppleBusinessChatContentData(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String,
    ) : AppleBusinessChatContentData(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String,
    ) : AppleBusinessChatContentData(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String,
    ) : AppleBusinessChatContentData(ContentType.DOCUMENT), Parcelable

    /**
     * latitude and longitude are non-null Doubles, so all four fields must be supplied to build a
     * Location.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
    ) : AppleBusinessChatContentData(ContentType.LOCATION), Parcelable
}
