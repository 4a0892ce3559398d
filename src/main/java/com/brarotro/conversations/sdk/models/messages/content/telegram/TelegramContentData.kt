/*
 * Models Telegram message payloads as a sealed family of immutable data classes: text and four
 * URL-based media kinds, the media ones with an optional caption. Subtypes pass their content type
 * to the base class, which fixes the channel. JSON goes through per-subtype generated adapters,
 * and Android parcels through Parcelize.
 */
package com.brarotro.conversations.sdk.models.messages.content.telegram

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content data sent on the Telegram channel; the channel is fixed here, so subtypes only choose the
 * ContentType.
 */
sealed class TelegramContentData(
    override val contentType: ContentType,
) : MessageContentData {
    /**
     * Kept in the class body, not the constructor, so it is outside data-class equality and copy,
     * the JSON adapters and the parcel.
     */
    override val channel: MessageChannel = MessageChannel.TELEGRAM

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : TelegramContentData(ContentType.TEXT), Parcelable

    /**
     * Only this subtype has two optional fields, both defaulting to null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        val previewUrl: String? = null,
        val caption: String? = null,
    ) : TelegramContentData(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String,
        val caption: String? = null,
    ) : TelegramContentData(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String,
        val caption: String? = null,
    ) : TelegramContentData(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String,
        val caption: String? = null,
    ) : TelegramContentData(ContentType.DOCUMENT), Parcelable
}
