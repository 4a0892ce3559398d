package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/** Telegram-specific sending message content types. */
sealed class TelegramContent(
    override val type: SingleSendMessageContentType,
) : SingleSendMessageContent {

    /**
     * Text message content.
     *
     * @property text Text message content.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(val text: String? = null) :
        TelegramContent(SingleSendMessageContentType.TEXT), Parcelable

    /**
     * Audio with caption message content.
     *
     * @property url Publicly accessible URL of the audio.
     * @property caption Audio caption.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class AudioWithCaption(val url: String? = null, val caption: String? = null) :
        TelegramContent(SingleSendMessageContentType.AUDIO), Parcelable

    /**
     * Document with caption message content.
     *
     * @property url Publicly accessible URL of the document.
     * @property caption Document caption.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class DocumentWithCaption(val url: String? = null, val caption: String? = null) :
        TelegramContent(SingleSendMessageContentType.DOCUMENT), Parcelable

    /**
     * Image with caption message content.
     *
     * @property url Publicly accessible URL of the image.
     * @property caption Image caption.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class ImageWithCaption(val url: String? = null, val caption: String? = null) :
        TelegramContent(SingleSendMessageContentType.IMAGE), Parcelable

    /**
     * Video with caption message content.
     *
     * @property url Publicly accessible URL of the video.
     * @property caption Video caption.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class VideoWithCaption(val url: String? = null, val caption: String? = null) :
        TelegramContent(SingleSendMessageContentType.VIDEO), Parcelable
}
