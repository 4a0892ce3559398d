/*
 * Parcelable fallback holding parsed channel, content type and raw string.
 */
package com.brarotro.conversations.sdk.models.messages.content

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnknownContent(

    val parsedMessageChannel: MessageChannel? = null,

    val parsedContentType: ContentType? = null,

    val content: String? = null

) : MessageContent, Parcelable {

    /**
     * Declared in the body, so it is left out of parcelling, equals, hashCode and copy and is
     * recomputed on construction.
     */
    override val channel: MessageChannel = parsedMessageChannel ?: MessageChannel.UNKNOWN

    override val contentType: ContentType = parsedContentType ?: ContentType.UNKNOWN

}
