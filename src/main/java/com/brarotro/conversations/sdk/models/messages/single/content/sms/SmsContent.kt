/*
 * Models each kind of SMS content to send as its own data class; the base class returns the
 * content type that each subclass passed up. Parcel support is written by hand: each subclass
 * writes its fields in a fixed order in writeToParcel, and its CREATOR companion reads them back
 * in that same order. The content type is never written to the parcel; it is restored by whichever
 * subclass's CREATOR reads the data.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.sms

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * Content of a single SMS message; each subclass fixes its content type through the constructor.
 */
sealed class SmsContent(private val contentType: SingleSendMessageContentType) : SingleSendMessageContent {
    /**
     * The type is fixed per subclass when it is constructed. It is not a data class property, so
     * copy and equality never involve it.
     */
    override val type: SingleSendMessageContentType
        get() = contentType

    @JsonClass(generateAdapter = true)
    data class Text(val text: String? = null) : SmsContent(SingleSendMessageContentType.TEXT) {
        /**
         * Reads back the one nullable string that writeToParcel wrote; a null text written by
         * writeString comes back as null.
         */
        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(source: Parcel) = Text(source.readString())
            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
        /**
         * Returns 0 because none of these subclasses write file descriptors to the parcel.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Image(val url: String? = null) : SmsContent(SingleSendMessageContentType.IMAGE) {
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) = Image(source.readString())
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Video(val url: String? = null) : SmsContent(SingleSendMessageContentType.VIDEO) {
        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel) = Video(source.readString())
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Audio(val url: String? = null) : SmsContent(SingleSendMessageContentType.AUDIO) {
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
    data class Document(val url: String? = null) : SmsContent(SingleSendMessageContentType.DOCUMENT) {
        companion object CREATOR : Parcelable.Creator<Document> {
            override fun createFromParcel(source: Parcel) = Document(source.readString())
            override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    /**
     * The coordinates are nullable Doubles, which the parcel cannot store as null directly, so
     * each one is preceded by a presence flag.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : SmsContent(SingleSendMessageContentType.LOCATION) {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps the reads in step with
         * the writes. A flag of 0 gives null without reading a double, so no bytes are consumed
         * for a missing coordinate.
         */
        companion object CREATOR : Parcelable.Creator<Location> {
            // Read in the order writeToParcel writes: name, address, then a presence flag and
            // value for each coordinate.
            override fun createFromParcel(source: Parcel) = Location(
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
                source.readInt().takeIf { it != 0 }?.let { source.readDouble() }
            )
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
        override fun describeContents(): Int = 0
        /**
         * For example, name "Home", address null, latitude 52.5 and longitude null write "Home",
         * null, 1, 52.5, 0, and reading yields the same values. A latitude of 0.0 still gets flag
         * 1, so it stays distinct from null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(address)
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
