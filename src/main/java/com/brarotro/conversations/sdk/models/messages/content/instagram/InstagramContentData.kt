package com.brarotro.conversations.sdk.models.messages.content.instagram

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content data sent on the Instagram channel; the channel is fixed here, so subtypes only choose the
 * ContentType.
 */
sealed class InstagramContentData(
    override val contentType: ContentType,
) : MessageContentData {
    override val channel: MessageChannel = MessageChannel.INSTAGRAM_MESSAGING

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : InstagramContentData(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
    ) : InstagramContentData(ContentType.IMAGE), Parcelable
}
