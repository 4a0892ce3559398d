/*
 * Models Facebook message content as a sealed family in which each variant fixes the content type
 * passed to the parent and implements Parcelable by hand. Each variant's writeToParcel writes its
 * fields in declaration order, and its CREATOR reads them back in that same order, so the two must
 * change together. String fields go through writeString and readString, which carry null as well
 * as text. Location writes a presence flag before each nullable coordinate. Each variant also asks
 * Moshi to generate a JSON adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * type is set by each subclass's constructor call, so it is not part of any variant's parcel data
 * or constructor arguments. The Audio adapter does not write it to JSON either.
 */
sealed class FacebookContent(
    override val type: SingleSendMessageContentType
) : SingleSendMessageContent {

    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null
    ) :
        FacebookContent(SingleSendMessageContentType.TEXT) {
        override fun describeContents(): Int = 0

        /**
         * The parcel holds only text, and the TEXT type comes back from the class that the CREATOR
         * builds.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel) =
                    Text(text = parcel.readString())

                override fun newArray(size: Int) =
                    arrayOfNulls<Text>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String? = null
    ) : FacebookContent(SingleSendMessageContentType.AUDIO) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Audio> {
                // Reads the one string that writeToParcel wrote, and a null url comes back as
                // null.
                override fun createFromParcel(parcel: Parcel) = Audio(url = parcel.readString())

                override fun newArray(size: Int): Array<Audio?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Document(
        val url: String? = null
    ) : FacebookContent(SingleSendMessageContentType.DOCUMENT) {
        override fun describeContents(): Int = 0

        /**
         * Uses the same one-string layout as Audio, Image and Video, so the variant is known from
         * which CREATOR reads the data, not from the data itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Document> {
                override fun createFromParcel(parcel: Parcel) = Document(url = parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Document>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null
    ) : FacebookContent(SingleSendMessageContentType.IMAGE) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel) = Image(url = parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Image>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String? = null
    ) : FacebookContent(SingleSendMessageContentType.VIDEO) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel) = Video(url = parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Video>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : FacebookContent(SingleSendMessageContentType.LOCATION) {
        override fun describeContents(): Int = 0

        /**
         * The layout is name, then address, then for each coordinate an int flag (1 for present, 0
         * for null), followed by the double only when it is present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(address)
            // A Double has no null form in a parcel, so without the flag the reader could not tell
            // a null coordinate from a number.
            latitude?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)

            longitude?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Location> {
                // Reads in write order. For example, latitude null and longitude 2.5 were written
                // as 0, 1, 2.5: the first flag 0 gives null without reading a double, and the
                // second flag 1 makes readDouble return 2.5.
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
