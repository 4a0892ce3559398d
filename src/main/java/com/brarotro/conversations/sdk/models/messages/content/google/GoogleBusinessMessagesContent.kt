/*
 * Models Google Business Messages content whose text may be missing. Each subclass passes its
 * content type to this base, and the channel is fixed for all of them.
 */
package com.brarotro.conversations.sdk.models.messages.content.google

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class GoogleBusinessMessagesContent(
    override val contentType: ContentType,
) : MessageContent {
    override val channel: MessageChannel = MessageChannel.GOOGLE_BUSINESS_MESSAGES

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String? = null,
    ) : GoogleBusinessMessagesContent(ContentType.TEXT), Parcelable
}
