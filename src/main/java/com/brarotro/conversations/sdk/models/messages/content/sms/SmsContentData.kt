/*
 * Defines the SMS-channel MessageContentData hierarchy, which here has only a Text variant.
 */
package com.brarotro.conversations.sdk.models.messages.content.sms

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class SmsContentData(
    override val contentType: ContentType
) : MessageContentData {
    override val channel: MessageChannel = MessageChannel.SMS

    /**
     * Unlike SmsContent.Text, text is non-null with no default, so JSON that lacks it or holds
     * null is rejected.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String
    ) : SmsContentData(ContentType.TEXT)
}
