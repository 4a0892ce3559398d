/*
 * Models Telegram message payloads as a sealed family, so callers can branch over every subclass
 * with an exhaustive when. Each subclass fixes its ContentType through the parent constructor.
 * Every field is nullable with a null default, so Moshi's generated adapters accept JSON that
 * omits any key.
 */
package com.brarotro.conversations.sdk.models.messages.content.telegram

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

public sealed class TelegramContent(override val contentType: ContentType) : MessageContent {

    /**
     * Parcelize writes only primary-constructor properties, so this value is not parcelled; it is
     * set again whenever an instance is created.
     */
    override val channel: MessageChannel = MessageChannel.TELEGRAM

    @JsonClass(generateAdapter = true)
    @Parcelize
    public data class Text(
        val text: String? = null
    ) : TelegramContent(ContentType.TEXT)

    /**
     * Image is the only variant with previewUrl.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    public data class Image(
        val url: String? = null,
        val previewUrl: String? = null,
        val caption: String? = null
    ) : TelegramContent(ContentType.IMAGE)

    @JsonClass(generateAdapter = true)
    @Parcelize
    public data class Video(
        val url: String? = null,
        val caption: String? = null
    ) : TelegramContent(ContentType.VIDEO)

    @JsonClass(generateAdapter = true)
    @Parcelize
    public data class Audio(
        val url: String? = null,
        val caption: String? = null
    ) : TelegramContent(ContentType.AUDIO)

    @JsonClass(generateAdapter = true)
    @Parcelize
    public data class Document(
        val url: String? = null,
        val caption: String? = null,
    ) : TelegramContent(ContentType.DOCUMENT)
}
