/*
 * Models the content variants of a single-send message in one sealed hierarchy: text, audio,
 * document, image, video and location. Each subclass passes its fixed content type to the base
 * constructor, and the base exposes it as type, so callers can branch on type or on the subclass.
 * Every subclass is a Moshi-annotated data class with optional fields. Each one pairs
 * writeToParcel with a CREATOR that reads the same fields in the same order. The type itself is
 * not written, because the CREATOR in use already fixes the subclass.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

sealed class AppleContent(
    private val contentType: SingleSendMessageContentType,
) : SingleSendMessageContent {

    /**
     * Returns the value the subclass gave the constructor; it has no setter, so an instance's type
     * never changes.
     */
    override val type: SingleSendMessageContentType
        get() = contentType

    /**
     * Moshi generates a JSON adapter for this class; because text defaults to null, a missing text
     * key leaves it null.
     */
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
    ) : AppleContent(
        contentType = SingleSendMessageContentType.TEXT,
    ) {

        override fun describeContents() = 0

        /**
         * Writes only text; writeString accepts null, and readString in CREATOR gives null back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel) = Text(
                    text = parcel.readString(),
                )

                // Returns an array of the requested size filled with nulls, for the framework to
                // fill when reading typed arrays.
                override fun newArray(size: Int) = arrayOfNulls<Text>(size)
            }
        }
    }

    /**
     * Audio, Document, Image and Video each hold only a url and parcel it the same way Text
     * parcels its text.
     */
    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String? = null,
    ) : AppleContent(
        contentType = SingleSendMessageContentType.AUDIO,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(parcel: Parcel) = Audio(
                    url = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Audio>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Document(
        val url: String? = null,
    ) : AppleContent(
        contentType = SingleSendMessageContentType.DOCUMENT,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Document> {
                override fun createFromParcel(parcel: Parcel) = Document(
                    url = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Document>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null,
    ) : AppleContent(
        contentType = SingleSendMessageContentType.IMAGE,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel) = Image(
                    url = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Image>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String? = null,
    ) : AppleContent(
        contentType = SingleSendMessageContentType.VIDEO,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel) = Video(
                    url = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Video>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : AppleContent(
        contentType = SingleSendMessageContentType.LOCATION,
    ) {

        override fun describeContents() = 0

        /**
         * Strings go first. Each coordinate is then written as an int flag, followed by the double
         * only when it is present, because a primitive double slot cannot hold null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(address)
            // Example: a null latitude writes just 0, while a latitude of 0.0 writes 1 and then
            // 0.0, so a real zero coordinate stays distinct from an absent one.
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

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel) = Location(
                    name = parcel.readString(),
                    address = parcel.readString(),
                    latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Location>(size)
            }
        }
    }
}
