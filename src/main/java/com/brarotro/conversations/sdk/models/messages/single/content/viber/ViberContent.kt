/*
 * Defines the Viber payloads for a single sent message as one sealed hierarchy, so code handling
 * SingleSendMessageContent can switch exhaustively over the ten variants. Each variant fixes its
 * content type through the superclass constructor, holds only nullable fields, and gets a
 * Moshi-generated JSON adapter. Each also implements Parcelable by hand: writeToParcel writes
 * fields in declaration order and the companion CREATOR reads them back in that same order, so the
 * two must always change together. The type value is never parceled; the constructor restores it.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * The type is a constructor argument, so each subclass binds its constant once in its supertype
 * call and no instance can carry a different type.
 */
sealed class ViberContent(override val type: SingleSendMessageContentType) : SingleSendMessageContent {

    /**
     * Moshi codegen builds a JsonAdapter for this class; because every property defaults to null,
     * a JSON object lacking a key still decodes and leaves that field null.
     */
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
    ) : ViberContent(SingleSendMessageContentType.TEXT),
        Parcelable {

        /**
         * Zero tells Android the parceled data holds no file descriptors, which fits every variant
         * here since they write only strings, ints and doubles.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel data is positional with no field names, so this write order is the contract
         * createFromParcel relies on; writeString accepts null, so a missing text round-trips as
         * null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Text, which is
         * where Android looks for the factory when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                return Text(parcel.readString())
            }

            /**
             * Gives Android a correctly typed array for unparceling typed arrays; every slot
             * starts null until the caller fills it.
             */
            override fun newArray(size: Int): Array<Text?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Audio and Document below share this one-URL shape and parcel layout, differing only in the
     * content type passed to the superclass.
     */
    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String? = null,
    ) : ViberContent(SingleSendMessageContentType.AUDIO),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Audio> {
            override fun createFromParcel(parcel: Parcel): Audio {
                return Audio(parcel.readString())
            }

            override fun newArray(size: Int): Array<Audio?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Document(
        val url: String? = null,
    ) : ViberContent(SingleSendMessageContentType.DOCUMENT),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel): Document {
                return Document(parcel.readString())
            }

            override fun newArray(size: Int): Array<Document?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null,
        val thumbnailUrl: String? = null,
    ) : ViberContent(SingleSendMessageContentType.IMAGE),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two strings go out here; url must precede thumbnailUrl because the CREATOR passes its
         * two reads to the constructor by position, and swapping either side would silently
         * exchange the URLs instead of failing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(thumbnailUrl)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String? = null,
        val thumbnailUrl: String? = null,
    ) : ViberContent(SingleSendMessageContentType.VIDEO),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(thumbnailUrl)
        }

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Latitude and longitude are nullable, so JSON without coordinates stays distinct from a point
     * at 0.0, which is why writeToParcel cannot just call writeDouble on them.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : ViberContent(SingleSendMessageContentType.LOCATION),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(address)
            // Nullable doubles are written as a presence flag followed by the value
            latitude?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
            // Longitude uses the same flag-then-value layout after latitude, so both set costs two
            // ints and two doubles after the strings, and neither set costs just two ints.
            longitude?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            /**
             * Each readInt consumes its flag before deciding whether to read a double, and Kotlin
             * evaluates arguments left to right, so the order matches the writer. Example:
             * latitude 52.5 and longitude null were written as 1, 52.5, 0; the first flag 1 leads
             * to reading 52.5, the second flag 0 yields null without reading further.
             */
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class File(
        val extension: String? = null,
        val url: String? = null,
        val caption: String? = null,
    ) : ViberContent(SingleSendMessageContentType.FILE),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three strings in declaration order; adding a field means appending it here and adding a
         * matching readString at the same position in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(extension)
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        companion object CREATOR : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                return File(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares Text's single-string shape and parcel layout but reports VIBER_TEMPLATE, so the
     * parceled bytes of the two are identical and only the CREATOR used decides the class.
     */
    @JsonClass(generateAdapter = true)
    data class Template(
        val text: String? = null,
    ) : ViberContent(SingleSendMessageContentType.VIBER_TEMPLATE),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<Template> {
            override fun createFromParcel(parcel: Parcel): Template {
                return Template(parcel.readString())
            }

            override fun newArray(size: Int): Array<Template?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same three-string parcel layout as File, in the order text, caption, action.
     */
    @JsonClass(generateAdapter = true)
    data class TextWithButton(
        val text: String? = null,
        val caption: String? = null,
        val action: String? = null
    ) : ViberContent(SingleSendMessageContentType.VIBER_TEXT_WITH_BUTTON),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(caption)
            parcel.writeString(action)
        }

        companion object CREATOR : Parcelable.Creator<TextWithButton> {
            override fun createFromParcel(parcel: Parcel): TextWithButton {
                return TextWithButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextWithButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries TextWithButton's three fields plus url, appended last, so the first three parcel
     * positions keep that class's order.
     */
    @JsonClass(generateAdapter = true)
    data class TextWithImageAndButton(
        val text: String? = null,
        val caption: String? = null,
        val action: String? = null,
        val url: String? = null
    ) : ViberContent(SingleSendMessageContentType.VIBER_TEXT_WITH_IMAGE_AND_BUTTON),
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four positional strings; createFromParcel reads exactly four, so the CREATOR used must
         * belong to the class that wrote the parcel or every later read misaligns.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(caption)
            parcel.writeString(action)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<TextWithImageAndButton> {
            override fun createFromParcel(parcel: Parcel): TextWithImageAndButton {
                return TextWithImageAndButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextWithImageAndButton?> {
                return arrayOfNulls(size)
            }
        }
    }

}
