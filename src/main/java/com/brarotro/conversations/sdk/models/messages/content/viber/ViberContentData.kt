/*
 * Models the payloads a Viber-channel message can carry as a closed set of data classes that Moshi
 * can read and write and that can be parceled. Each subclass passes its own fixed ContentType to
 * the sealed base, and the base fixes the channel to VIBER. A payload's type and channel therefore
 * follow from its class and are not fields the caller supplies.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, every subclass is declared here, so a `when` over ViberContentData can cover all
 * seven cases without an else branch.
 */
sealed class ViberContentData(override val contentType: ContentType) : MessageContentData {

    /**
     * Shared by every subclass and not a constructor parameter, so no instance can report another
     * channel.
     */
    override val channel = MessageChannel.VIBER

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
    ) : ViberContentData(contentType = ContentType.TEXT)

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double
    ) : ViberContentData(contentType = ContentType.LOCATION)

    /**
     * previewUrl defaults to null, so it can be omitted both in JSON and at construction.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        val previewUrl: String? = null,
    ) : ViberContentData(contentType = ContentType.IMAGE)


    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Video(
        val url: String,
    ) : ViberContentData(contentType = ContentType.VIDEO)

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Audio(
        val url: String,
    ) : ViberContentData(contentType = ContentType.AUDIO)

    /**
     * text is optional and defaults to null when absent.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class File(
        val url: String,
        val text: String? = null
    ) : ViberContentData(contentType = ContentType.FILE)

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Document(
        val url: String,
    ) : ViberContentData(contentType = ContentType.DOCUMENT)
}
