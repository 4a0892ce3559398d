/*
 * Models Kakao message content as a sealed set of variants that Moshi can serialise and Android
 * can parcel. Each subclass passes its own ContentType to the superclass constructor, and all of
 * them report the same Kakao channel, so callers can branch exhaustively on the variant.
 */
package com.brarotro.conversations.sdk.models.messages.content.kakao

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class KakaoContent(
    override val contentType: ContentType
) : MessageContent {
    /**
     * The channel is set once here for every subclass, so no variant can report a different
     * channel.
     */
    override val channel = MessageChannel.KAKAO_SANGDAM

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null
    ) : KakaoContent(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String? = null,
        val previewUrl: String? = null,
        val caption: String? = null
    ) : KakaoContent(ContentType.IMAGE), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String? = null,
        val caption: String? = null
    ) : KakaoContent(ContentType.VIDEO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String? = null,
        val caption: String? = null
    ) : KakaoContent(ContentType.AUDIO), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class File(
        val url: String? = null,
        val caption: String? = null
    ) : KakaoContent(ContentType.FILE), Parcelable
}
