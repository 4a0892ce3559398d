/*
 * Defines the inbound live chat message contents as a sealed family, where each variant passes its
 * fixed SingleSendMessageContentType to the base constructor and gets a generated Moshi JSON
 * adapter. Every variant also implements Parcelable by hand: writeToParcel emits fields in a fixed
 * order and the matching CREATOR.createFromParcel must read them back in exactly that order.
 * Nullable enums and the pre chat item list are preceded by an int marker, 0 for null and 1 for
 * present, so the reader knows whether a value follows. QuickReply nests another content through
 * writeParcelable, while PreChatForm writes its items inline using
 * LiveChatPreChatFormContentItem's own writer and CREATOR.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * Live chat specific inbound contents.
 */
sealed class LiveChatInboundContent(override val type: SingleSendMessageContentType) : SingleSendMessageContent {

    /**
     * Text content.
     */
    @JsonClass(generateAdapter = true)
    data class Text(val text: String? = null) : LiveChatInboundContent(SingleSendMessageContentType.TEXT),
        Parcelable {

        /**
         * Only the text is written; writeString and readString carry a null value through, so an
         * empty Text comes back with text still null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            // Zero tells the framework that none of these contents hold file descriptors.
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel): Text {
                    // Reads the single string written by writeToParcel, which restores the text
                    // exactly.
                    return Text(parcel.readString())
                }

                override fun newArray(size: Int): Array<Text?> {
                    // Array factory used by the framework when it unparcels arrays of this type;
                    // slots start null.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Audio content.
     */
    @JsonClass(generateAdapter = true)
    data class Audio(val url: String? = null) : LiveChatInboundContent(SingleSendMessageContentType.AUDIO),
        Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-string layout as Text, only holding the url.
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(parcel: Parcel): Audio {
                    return Audio(parcel.readString())
                }

                override fun newArray(size: Int): Array<Audio?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Document content.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentWithCaption(val url: String? = null, val caption: String? = null) :
        LiveChatInboundContent(SingleSendMessageContentType.DOCUMENT), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The url is written before the caption, and createFromParcel reads in that order;
            // changing the order on one side only would silently swap the two fields.
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentWithCaption> {
                override fun createFromParcel(parcel: Parcel): DocumentWithCaption {
                    // First readString is the url and the second is the caption, matching the
                    // write order.
                    return DocumentWithCaption(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DocumentWithCaption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Image content.
     */
    @JsonClass(generateAdapter = true)
    data class ImageWithCaption(val url: String? = null, val caption: String? = null) :
        LiveChatInboundContent(SingleSendMessageContentType.IMAGE), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same url-then-caption layout as DocumentWithCaption.
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageWithCaption> {
                override fun createFromParcel(parcel: Parcel): ImageWithCaption {
                    return ImageWithCaption(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ImageWithCaption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Video content.
     */
    @JsonClass(generateAdapter = true)
    data class VideoWithCaption(val url: String? = null, val caption: String? = null) :
        LiveChatInboundContent(SingleSendMessageContentType.VIDEO), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same url-then-caption layout as the other captioned media.
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VideoWithCaption> {
                override fun createFromParcel(parcel: Parcel): VideoWithCaption {
                    return VideoWithCaption(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<VideoWithCaption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Survey response content.
     */
    @JsonClass(generateAdapter = true)
    data class SurveyResponse(
        val message: String? = null,
        val surveySatisfaction: SurveyResponseSatisfaction? = null
    ) : LiveChatInboundContent(SingleSendMessageContentType.SURVEY_RESPONSE), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            // An enum cannot go through writeString directly, so a marker says whether a name
            // follows; for example, message "ok" with no satisfaction writes "ok" then 0 and
            // nothing else.
            if (surveySatisfaction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The constant's name is stored, and the reader turns it back with valueOf.
                parcel.writeString(surveySatisfaction.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SurveyResponse> {
                // Reads the message first, then the marker; the name string is read only when the
                // marker is non-zero, keeping the read position in line with what was written.
                override fun createFromParcel(parcel: Parcel): SurveyResponse {
                    return SurveyResponse(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else SurveyResponseSatisfaction.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<SurveyResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Quick reply content, holding the suggested replies, their [source] content and the selected [reply].
     */
    @JsonClass(generateAdapter = true)
    data class QuickReply(
        val suggestedReplies: List<String>? = null,
        val source: LiveChatInboundContent? = null,
        val reply: String? = null
    ) : LiveChatInboundContent(SingleSendMessageContentType.QUICK_REPLY), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList records a null list distinctly, and createStringArrayList returns
            // null for it, so a missing list stays missing.
            parcel.writeStringList(suggestedReplies)
            // writeParcelable stores the concrete class name before the contents, which lets the
            // reader find the right subclass CREATOR; a nested QuickReply is written recursively.
            parcel.writeParcelable(source, flags)
            parcel.writeString(reply)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuickReply> {
                // Reads list, nested source and reply in the same order as writeToParcel. The
                // class loader passed to readParcelable is used to resolve the stored class name
                // of the source.
                override fun createFromParcel(parcel: Parcel): QuickReply {
                    return QuickReply(
                        parcel.createStringArrayList(),
                        parcel.readParcelable(QuickReply::class.java.classLoader),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<QuickReply?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Button response content.
     */
    @JsonClass(generateAdapter = true)
    data class Button(
        val text: String? = null,
        val payload: String? = null,
        val payloadType: LiveChatButtonPayloadType? = null
    ) : LiveChatInboundContent(SingleSendMessageContentType.BUTTON_RESPONSE), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Text, then payload, then the payload type marker; the reader must follow this
            // sequence.
            parcel.writeString(text)
            parcel.writeString(payload)
            // Same null marker scheme as SurveyResponse, storing the enum by name when present.
            if (payloadType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(payloadType.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel): Button {
                    // The two strings are read before the marker int, mirroring the write order;
                    // valueOf throws if the stored name matches no LiveChatButtonPayloadType
                    // constant.
                    return Button(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else LiveChatButtonPayloadType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Button?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Pre chat form content.
     */
    @JsonClass(generateAdapter = true)
    data class PreChatForm(val items: List<LiveChatPreChatFormContentItem>? = null) :
        LiveChatInboundContent(SingleSendMessageContentType.PRE_CHAT_FORM), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Null marker, then the item count followed by each item
            if (items == null) {
                // A lone 0 means no list, which is kept apart from an empty list that writes 1
                // followed by a count of 0.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count goes first so the reader knows how many items to pull without any
                // terminator.
                parcel.writeInt(items.size)
                for (item in items) {
                    // Items are written inline with no class name, so each must be read back
                    // through LiveChatPreChatFormContentItem.CREATOR; two items give the layout 1,
                    // 2, item one, item two.
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PreChatForm> {
                override fun createFromParcel(parcel: Parcel): PreChatForm {
                    val items: ArrayList<LiveChatPreChatFormContentItem>?
                    if (parcel.readInt() == 0) {
                        items = null
                    } else {
                        val size = parcel.readInt()
                        // The list is created with the read count as its capacity, so adding the
                        // items needs no regrowth.
                        items = ArrayList(size)
                        for (i in 0 until size) {
                            // Each call consumes one item's fields from the parcel, so the loop
                            // must run exactly size times to leave the read position correct.
                            items.add(LiveChatPreChatFormContentItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // The restored list, or null, becomes the items of the new PreChatForm.
                    return PreChatForm(items)
                }

                override fun newArray(size: Int): Array<PreChatForm?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
