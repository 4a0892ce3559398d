/*
 * Defines the closed set of LineContent payloads (text, audio, document, image, video and
 * location), each of which reports its SingleSendMessageContentType, is handled by a Moshi JSON
 * adapter and can be written to or rebuilt from an Android Parcel. In each variant, the companion
 * CREATOR's createFromParcel reads values in exactly the order that writeToParcel writes them, so
 * the two must always be changed together. Every field is nullable and defaults to null, so a
 * variant can be built, or decoded from JSON, with any subset of its fields.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.line

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * Each subclass fixes the content type through its call to this constructor, so type always
 * matches the variant; for example, an Audio instance reports AUDIO. The value is not written by
 * any of the Parcel methods below.
 */
sealed class LineContent(private val contentType: SingleSendMessageContentType) : SingleSendMessageContent {
    override val type: SingleSendMessageContentType
        get() = contentType

    @JsonClass(generateAdapter = true)
    data class Text(val text: String? = null) : LineContent(SingleSendMessageContentType.TEXT) {
        /**
         * Named CREATOR so the companion is exposed as the static CREATOR field that Android's
         * Parcel reading looks up. readString can return null, which restores a null text written
         * by writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(source: Parcel) = Text(source.readString())
            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
        /**
         * 0 declares that the parcelled data holds no special objects such as file descriptors,
         * and every variant here returns the same value.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Audio(val url: String? = null) : LineContent(SingleSendMessageContentType.AUDIO) {
        companion object CREATOR : Parcelable.Creator<Audio> {
            override fun createFromParcel(source: Parcel) = Audio(source.readString())
            override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Document(val url: String? = null) : LineContent(SingleSendMessageContentType.DOCUMENT) {
        companion object CREATOR : Parcelable.Creator<Document> {
            override fun createFromParcel(source: Parcel) = Document(source.readString())
            override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Image(val url: String? = null, val thumbnailUrl: String? = null) : LineContent(SingleSendMessageContentType.IMAGE) {
        companion object CREATOR : Parcelable.Creator<Image> {
            /**
             * The two strings are read back in write order, url first and then thumbnailUrl.
             * Swapping either side would silently exchange the values rather than fail.
             */
            override fun createFromParcel(source: Parcel) = Image(source.readString(), source.readString())
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(thumbnailUrl)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Video(val url: String? = null, val thumbnailUrl: String? = null) : LineContent(SingleSendMessageContentType.VIDEO) {
        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel) = Video(source.readString(), source.readString())
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(thumbnailUrl)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : LineContent(SingleSendMessageContentType.LOCATION) {
        companion object CREATOR : Parcelable.Creator<Location> {
            /**
             * Kotlin evaluates these arguments left to right, which keeps the reads aligned with
             * writeToParcel. For each coordinate, a zero flag yields null without consuming a
             * double, while a non-zero flag reads the double that follows. Example: latitude null
             * and longitude 2.5 are written as 0, 1, 2.5 and read back as null, then 2.5.
             */
            override fun createFromParcel(source: Parcel) = Location(
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
                source.readInt().takeIf { it != 0 }?.let { source.readDouble() }
            )
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(address)
            // Nullable doubles are written as a presence flag followed by the value
            if (latitude == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(latitude)
            }
            if (longitude == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(longitude)
            }
        }
    }
}
