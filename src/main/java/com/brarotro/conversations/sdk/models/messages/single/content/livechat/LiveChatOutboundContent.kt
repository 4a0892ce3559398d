/*
 * Defines what an outbound live chat message can carry: text, audio, captioned documents, images
 * and videos, a survey request, quick replies and buttons. Each variant passes its content type to
 * the sealed parent's constructor. Each one can go to and from JSON through a Moshi-generated
 * adapter and can be flattened into an Android Parcel. A Parcel carries no field names, so every
 * variant's writeToParcel and its CREATOR must write and read fields in exactly the same order.
 * QuickReply nests another variant and Button nests LiveChatButtonPayload entries, so those two
 * hand part of their parceling to the nested objects.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * Each subclass supplies the type itself, so no variant can be built with a content type other
 * than its own.
 */
sealed class LiveChatOutboundContent(
    override val type: SingleSendMessageContentType,
) : SingleSendMessageContent {

    /**
     * Every field defaults to null, so the generated adapter fills in any field that is missing
     * from the JSON instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.TEXT) {
        /**
         * Writes one nullable string; the CREATOR's readString gives back either null or the same
         * text.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        /**
         * Zero declares that the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                // Reads back the single string that writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel) = Text(parcel.readString())

                // The Parcelable contract requires this to build typed arrays; every entry starts
                // as null.
                override fun newArray(size: Int) = arrayOfNulls<Text>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.AUDIO) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(parcel: Parcel) = Audio(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Audio>(size)
            }
        }
    }

    /**
     * DocumentWithCaption, ImageWithCaption and VideoWithCaption use the same two-string parcel
     * layout and differ only in the content type they pass up.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentWithCaption(
        val url: String? = null,
        val caption: String? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.DOCUMENT) {
        /**
         * url is written before caption and the CREATOR reads them in that order. If either side
         * swapped them, the caption would land in url.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentWithCaption> {
                // The positional arguments follow the write order: url first, then caption.
                override fun createFromParcel(parcel: Parcel) = DocumentWithCaption(parcel.readString(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<DocumentWithCaption>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ImageWithCaption(
        val url: String? = null,
        val caption: String? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.IMAGE) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageWithCaption> {
                override fun createFromParcel(parcel: Parcel) = ImageWithCaption(parcel.readString(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<ImageWithCaption>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class VideoWithCaption(
        val url: String? = null,
        val caption: String? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.VIDEO) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VideoWithCaption> {
                override fun createFromParcel(parcel: Parcel) = VideoWithCaption(parcel.readString(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<VideoWithCaption>(size)
            }
        }
    }

    /**
     * followUpQuestionEnabled has three states (null, true or false), so the parcel needs an extra
     * flag to tell null apart from false.
     */
    @JsonClass(generateAdapter = true)
    data class SurveyRequest(
        val question: String? = null,
        val followUpQuestion: String? = null,
        val positiveAnswer: String? = null,
        val negativeAnswer: String? = null,
        val followUpQuestionEnabled: Boolean? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.SURVEY_REQUEST) {
        /**
         * The four strings go first in a fixed order, then the Boolean encoding, matching the
         * order of the CREATOR's reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeString(followUpQuestion)
            parcel.writeString(positiveAnswer)
            parcel.writeString(negativeAnswer)
            // A nullable Boolean is written as a presence flag followed by its value.
            parcel.writeInt(
                if (followUpQuestionEnabled == null) {
                    0
                } else {
                    // The outer writeInt's argument is evaluated before that call runs, so this
                    // line writes the presence flag 1 first and the outer call then writes the
                    // value. True yields 1, 1; false yields 1, 0; null yields only 0.
                    parcel.writeInt(1)
                    if (followUpQuestionEnabled) 1 else 0
                },
            )
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SurveyRequest> {
                override fun createFromParcel(parcel: Parcel) = SurveyRequest(
                    question = parcel.readString(),
                    followUpQuestion = parcel.readString(),
                    positiveAnswer = parcel.readString(),
                    negativeAnswer = parcel.readString(),
                    followUpQuestionEnabled =
                        when (parcel.readInt()) {
                            // A zero flag means no second int was written, so nothing more is
                            // read. Any other flag reads the value int, and any non-zero value
                            // becomes true.
                            0 -> null
                            else -> parcel.readInt() != 0
                        },
                )

                override fun newArray(size: Int) = arrayOfNulls<SurveyRequest>(size)
            }
        }
    }

    /**
     * source can hold any LiveChatOutboundContent, including another QuickReply.
     */
    @JsonClass(generateAdapter = true)
    data class QuickReply(
        val suggestedReplies: List<String>? = null,
        val source: LiveChatOutboundContent? = null,
        val reply: String? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.QUICK_REPLY) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(suggestedReplies)
            // writeParcelable records the concrete class name before the data, so the reader can
            // find the right variant's CREATOR without knowing it in advance. A null source is
            // written as a marker and read back as null.
            parcel.writeParcelable(source, flags)
            parcel.writeString(reply)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuickReply> {
                // Reads the list, the nested variant and reply in write order.
                // createStringArrayList returns null when a null list was written, and
                // QuickReply's class loader resolves the nested variant's class.
                override fun createFromParcel(parcel: Parcel) = QuickReply(
                    suggestedReplies = parcel.createStringArrayList(),
                    source = parcel.readParcelable(QuickReply::class.java.classLoader),
                    reply = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<QuickReply>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Button(
        val text: String? = null,
        val url: String? = null,
        val buttonPayloads: List<LiveChatButtonPayload>? = null,
    ) : LiveChatOutboundContent(SingleSendMessageContentType.LIVE_CHAT_BUTTON) {
        /**
         * Unlike source in QuickReply, payloads are written without a class name, so the reader
         * always rebuilds them through LiveChatButtonPayload.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(url)
            // The list is written as a presence flag, its size and then each payload.
            if (buttonPayloads == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size must come before the entries so the reader knows how many payloads to
                // read. An empty list writes 1, 0 and reads back as an empty list, not null.
                parcel.writeInt(buttonPayloads.size)
                for (payload in buttonPayloads) {
                    payload.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {
                // Mirrors writeToParcel: two strings, then the presence flag. A flag of 0 gives
                // null; otherwise the size and that many payloads follow.
                override fun createFromParcel(parcel: Parcel) = Button(
                    text = parcel.readString(),
                    url = parcel.readString(),
                    buttonPayloads =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            // The list is presized with the written count. For a written size of
                            // 2, the loop reads at index 0 and 1 and stops when index reaches 2.
                            val list = ArrayList<LiveChatButtonPayload>(size)
                            var index = 0
                            while (index != size) {
                                list.add(LiveChatButtonPayload.CREATOR.createFromParcel(parcel))
                                index++
                            }
                            list
                        },
                )

                override fun newArray(size: Int) = arrayOfNulls<Button>(size)
            }
        }
    }
}
