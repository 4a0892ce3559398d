package com.brarotro.conversations.sdk.models.messages.content.viberbot

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a ViberBot specific content data for a message.
 */
sealed class ViberBotContentData(

    contentType: ContentType,

    ) : MessageContentData {

    /**
     * Every subclass reports the same channel. Image, Location and Text share generic content
     * types with other channels, so only this value marks them as Viber Bot content.
     */
    override val channel: MessageChannel = MessageChannel.VIBER_BOT

    /**
     * Each subclass passes a fixed type to the base constructor, so the value depends only on the
     * subclass: File gives VIBER_BOT_FILE, Video gives VIBER_BOT_VIDEO, and the others give IMAGE,
     * LOCATION or TEXT. Both properties live outside the data class constructors. They therefore
     * play no part in data class equals, hashCode, toString or copy, and Parcelize does not write
     * them. After unparceling they come back from these initializers and the subclass's constant,
     * so they always stay correct.
     */
    override val contentType: ContentType = contentType

    /**
     * A subclass of [ViberBotContentData] that represents ViberBot specific files.
     *
     * @property fileName The name of the file.
     * @property url The URL from which the file can be downloaded.
     * @property size The size of the file.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class File(
        val fileName: String,
        val url: String,
        val size: Int
    ) : ViberBotContentData(ContentType.VIBER_BOT_FILE), Parcelable

    /**
     * A subclass of [ViberBotContentData] that represents a ViberBot specific images.
     *
     * @property url The URL from which the image can be downloaded.
     * @property caption An Optional text caption that may be added to the image.
     * @property previewUrl The preview URL of the image.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String,
        val caption: String? = null,
        val previewUrl: String? = null
    ) : ViberBotContentData(ContentType.IMAGE), Parcelable

    /**
     * A subclass of [ViberBotContentData] that represents a ViberBot specific location.
     *
     * @property locationName The name of the location, such as the name of a building.
     * @property address The address of the location.
     * @property latitude The latitude of the location.
     * @property longitude The longitude of the location.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double
    ) : ViberBotContentData(ContentType.LOCATION), Parcelable

    /**
     * A subclass of [ViberBotContentData] that represents a ViberBot specific textual content.
     *
     * @property text The text of the text message.
     * @property showPreviewUrl Should the preview url be shown.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String,
        val showPreviewUrl: Boolean? = null
    ) : ViberBotContentData(ContentType.TEXT), Parcelable

    /**
     * A subclass of [ViberBotContentData] that represents Viber Bot video.
     *
     * @property url The URL from which the video can be downloaded.
     * @property caption An Optional text caption that may be added to the video.
     * @property thumbnailUrl The thumbnail URL of the video.
     * @property fileName File name of the video.
     * @property size File size of the video.
     * @property duration The duration of the video.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String,
        val caption: String? = null,
        val thumbnailUrl: String? = null,
        val fileName: String? = null,
        val size: Int? = null,
        val duration: Int? = null
    ) : ViberBotContentData(ContentType.VIBER_BOT_VIDEO), Parcelable
}
