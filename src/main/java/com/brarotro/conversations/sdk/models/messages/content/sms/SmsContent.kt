/*
 * Defines the SMS-channel variants of MessageContent as a sealed hierarchy. Each subclass fixes
 * its ContentType through the base constructor, and the channel is always SMS. Every field is
 * nullable with a null default, so any variant can be built or parsed with fields absent.
 */
package com.brarotro.conversations.sdk.models.messages.content.sms

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class SmsContent(
    override val contentType: ContentType
) : MessageContent {
    /**
     * Set once in the base class, so no variant can report another channel.
     */
    override val channel: MessageChannel = MessageChannel.SMS

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null
    ) : SmsContent(contentType = ContentType.IMAGE)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String? = null
    ) : SmsContent(contentType = ContentType.AUDIO)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String? = null
    ) : SmsContent(contentType = ContentType.VIDEO)

    /**
     * This is the only variant with several fields, and its coordinates are not range-checked
     * here.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : SmsContent(contentType = ContentType.LOCATION)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Document(
        val url: String? = null
    ) : SmsContent(contentType = ContentType.DOCUMENT)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null
    ) : SmsContent(contentType = ContentType.TEXT)
}
