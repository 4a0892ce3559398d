/*
 * Holds the from, to and channel values used to update an existing chat input. It has no
 * conversation id or agent, unlike the setup config. It is Parcelable: writeToParcel and the
 * CREATOR write and read these three fields in matching order.
 */
package com.brarotro.conversations.sdk.views.chat.input

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * Config used to update the chat input
 */
data class ChatInputConfigUpdate(
    val from: String,
    val to: String,
    val channel: MessageChannel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The channel writes its own fields directly after the two strings, so createFromParcel must
     * read the strings first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        channel.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatInputConfigUpdate> =
            object : Parcelable.Creator<ChatInputConfigUpdate> {
                // The as String casts make a null string in the parcel throw rather than produce a
                // null field.
                override fun createFromParcel(p: Parcel): ChatInputConfigUpdate {
                    return ChatInputConfigUpdate(
                        p.readString() as String,
                        p.readString() as String,
                        MessageChannel.CREATOR.createFromParcel(p)
                    )
                }

                override fun newArray(size: Int): Array<ChatInputConfigUpdate?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
