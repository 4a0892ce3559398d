/*
 * Models outbound call message content as a closed set of subclasses: two markers with no data
 * (HangUp and Start), Text with an optional string, and Call with optional call details. Each
 * subclass fixes its content type through the sealed parent's constructor. Each subclass is also a
 * Moshi JSON type and an Android Parcelable. In every subclass, writeToParcel writes values in
 * exactly the order its CREATOR's createFromParcel reads them, so the two must always be changed
 * together.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * The type comes only from each subclass's call to this constructor. It is never read from JSON or
 * a parcel, so a subclass always reports the same SingleSendMessageContentType.
 */
sealed class CallsOutboundContent(
    override val type: SingleSendMessageContentType
) : SingleSendMessageContent {

    @JsonClass(generateAdapter = true)
    class HangUp :
       CallsOutboundContent(SingleSendMessageContentType.HANG_UP), Parcelable {
        /**
         * Returns 0 because the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int)  {
            // HangUp has no data, so only a placeholder int is written. createFromParcel reads and
            // discards it, and removing one side without the other shifts every value read after
            // it from the same parcel.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HangUp> = object : Parcelable.Creator<HangUp> {
                override fun createFromParcel(parcel: Parcel): HangUp  {
                    parcel.readInt() // Consume dummy value
                    return HangUp()
                }

                override fun newArray(size: Int): Array<HangUp?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class Start :
        CallsOutboundContent(SingleSendMessageContentType.START_CALL), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int)  {
            // Same pairing as HangUp: one int is written here and one int is discarded by CREATOR.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Start> = object : Parcelable.Creator<Start> {
                override fun createFromParcel(parcel: Parcel): Start  {
                    parcel.readInt() // Consume dummy value
                    return Start()
                }

                override fun newArray(size: Int): Array<Start?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null
    ) : CallsOutboundContent(SingleSendMessageContentType.TEXT), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int)  {
                // writeString accepts null and readString gives null back, so a null text
                // round-trips without a separate flag.
                out.writeString(text)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
                    override fun createFromParcel(parcel: Parcel): Text = Text(parcel.readString())
                    override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
                }
            }
    }

    @JsonClass(generateAdapter = true)
    data class Call(
        val status: CallStatus? = null,
        val agentId: String? = null,
        val callStartedAt: String? = null,
        val callEstablishedAt: String? = null,
        val callFinishedAt: String? = null,
        val callFinishedCode: Int? = null,
        val agentQueueName: String? = null,
    ) : CallsOutboundContent(SingleSendMessageContentType.CALL), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int)  {
            // Nullable non-string values get a presence flag first: 0 for null, or 1 followed by
            // the value. Status is stored by its enum name.
            if (status == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(status.name)
            }
            // Nullable strings need no flag because writeString and readString both carry null.
            out.writeString(agentId)
            out.writeString(callStartedAt)
            out.writeString(callEstablishedAt)
            out.writeString(callFinishedAt)
            if (callFinishedCode == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(callFinishedCode)
            }
            out.writeString(agentQueueName)
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Call> = object : Parcelable.Creator<Call> {
                override fun createFromParcel(parcel: Parcel): Call  {
                    // Arguments are evaluated in order, so each flag is read just before the value
                    // it guards. Example: a null status and callFinishedCode 7 are written as 0,
                    // four strings, 1, 7, then the queue name, and are read back the same way. A
                    // status name with no matching CallStatus constant makes valueOf throw.
                    return Call(
                        if (parcel.readInt() == 0) null else CallStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Call?> = arrayOfNulls(size)
            }
        }
    }
}
