/*
 * Defines the payloads an RCS message can carry as a closed set of data classes, each passing its
 * fixed content type to the parent so callers can read the type without checking the subclass.
 * Every variant is marked for Moshi code generation, which produces its JSON adapter, and also
 * implements Parcelable by hand. For each variant, writeToParcel and CREATOR.createFromParcel must
 * touch the same fields in the same order, because a parcel holds no field names. Strings go
 * straight through writeString and readString, which carry null themselves, while nullable numbers
 * and nested resources get an int flag first so that a null can be told apart from a value.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * Transmitted RCS content type
 */
sealed class RcsContent(override val type: SingleSendMessageContentType) :
    SingleSendMessageContent {

    /**
     * Text message.
     *
     * @param text Message text
     */
    @JsonClass(generateAdapter = true)
    data class Text(val text: String? = null) : RcsContent(SingleSendMessageContentType.TEXT) {

        /**
         * Writes only the text, and writeString also stores a null, so Text() comes back from the
         * parcel as Text(null).
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        /**
         * No file descriptors are written, so no special content flags are reported; the same
         * holds for every variant below.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Text> {
            /**
             * Reads back the single string that writeToParcel wrote; adding a field to Text needs
             * a matching write and read at the same position.
             */
            override fun createFromParcel(parcel: Parcel) = Text(parcel.readString())
            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }

    /**
     * Audio.
     *
     * @param url Audio URL
     */
    @JsonClass(generateAdapter = true)
    data class Audio(val url: String? = null) : RcsContent(SingleSendMessageContentType.AUDIO) {

        /**
         * Uses the same one-string layout as Text, here holding the URL. Document, Image and Video
         * parcel the same way, so the bytes alone do not show which of them wrote them, and the
         * reader must use the matching CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Audio> {
            override fun createFromParcel(parcel: Parcel) = Audio(parcel.readString())
            override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
        }
    }

    /**
     * Document.
     *
     * @param url Document URL
     */
    @JsonClass(generateAdapter = true)
    data class Document(val url: String? = null) : RcsContent(SingleSendMessageContentType.DOCUMENT) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel) = Document(parcel.readString())
            override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
        }
    }

    /**
     * Image.
     *
     * @param url Image URL
     */
    @JsonClass(generateAdapter = true)
    data class Image(val url: String? = null) : RcsContent(SingleSendMessageContentType.IMAGE) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel) = Image(parcel.readString())
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    /**
     * Video.
     *
     * @param url Video URL
     */
    @JsonClass(generateAdapter = true)
    data class Video(val url: String? = null) : RcsContent(SingleSendMessageContentType.VIDEO) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel) = Video(parcel.readString())
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }

    /**
     * Location
     *
     * @param name Location name
     * @param address Address
     * @param latitude Latitude
     * @param longitude Longitude
     */
    @JsonClass(generateAdapter = true)
    data class Location(
            val name: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null
    ) : RcsContent(SingleSendMessageContentType.LOCATION) {

        /**
         * The layout is name, address, then two flagged doubles; for example, a point with
         * latitude 48.1 and no longitude writes name, address, 1, 48.1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(address)
            // The reader expects an int presence flag before each coordinate, 0 meaning null, so a
            // value writes a 1 and then the double; a null writes only the 0.
            latitude?.let { parcel.writeInt(1); parcel.writeDouble(latitude) } ?: parcel.writeInt(0)
            longitude?.let { parcel.writeInt(1); parcel.writeDouble(longitude) } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Location> {
            /**
             * Each readInt consumes one presence flag, and a nonzero flag is followed by its
             * double, so latitude must be read before longitude to match the writer.
             */
            override fun createFromParcel(parcel: Parcel) = Location(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
            )
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

    /**
     * File message with an optional thumbnail.
     *
     * @param file File resource
     * @param thumbnail Thumbnail resource
     */
    @JsonClass(generateAdapter = true)
    data class File(
            val file: Resource? = null,
            val thumbnail: Resource? = null
    ) : RcsContent(SingleSendMessageContentType.RCS_FILE) {

        /**
         * Each resource is preceded by 1 if it is present or 0 if it is absent, and a present one
         * writes its own fields right after its flag, so the thumbnail's flag comes after all of
         * the file's data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (file == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                file.writeToParcel(parcel, flags)
            }
            if (thumbnail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                thumbnail.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<File> {
            /**
             * Relies on Resource.CREATOR reading exactly what Resource.writeToParcel wrote; if it
             * read more or less, the thumbnail flag would be taken from the wrong position.
             */
            override fun createFromParcel(parcel: Parcel) = File(
                    if (parcel.readInt() == 0) null else Resource.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Resource.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
        }
    }

}
