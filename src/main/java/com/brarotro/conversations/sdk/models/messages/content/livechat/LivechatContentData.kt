/*
 * Models live chat message content as a sealed family of five Parcelable data classes. Each
 * subclass fixes its ContentType through the superclass constructor, and all of them report the
 * LIVE_CHAT channel. Each subclass requests a Moshi-generated JSON adapter. Fields that default to
 * null may be missing from the JSON.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class LivechatContentData(
    override val contentType: ContentType,
) : MessageContentData {
    /**
     * Fixed for every subclass rather than passed in, so no subclass can report another channel.
     */
    override val channel: MessageChannel = MessageChannel.LIVE_CHAT

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : LivechatContentData(contentType = ContentType.TEXT), Parcelable

    /**
     * Only url is required. previewUrl and caption fall back to null when absent.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        val previewUrl: String? = null,
        val caption: String? = null,
    ) : LivechatContentData(contentType = ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String,
    ) : LivechatContentData(contentType = ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String,
        val caption: String? = null,
    ) : LivechatContentData(contentType = ContentType.VIDEO), Parcelable

    /**
     * Has the same shape as Video, a required url and an optional caption, and differs only in its
     * ContentType.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String,
        val caption: String? = null,
    ) : LivechatContentData(contentType = ContentType.DOCUMENT), Parcelable
}
