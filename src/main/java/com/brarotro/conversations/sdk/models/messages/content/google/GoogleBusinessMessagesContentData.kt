/*
 * Models Google Business Messages content data whose text is required and never null. Each
 * subclass supplies its content type, and the channel is always Google Business Messages.
 */
package com.brarotro.conversations.sdk.models.messages.content.google

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class GoogleBusinessMessagesContentData(
    override val contentType: ContentType,
) : MessageContentData {
    override val channel: MessageChannel = MessageChannel.GOOGLE_BUSINESS_MESSAGES

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : GoogleBusinessMessagesContentData(ContentType.TEXT), Parcelable
}
