/*
 * Carries a conversation id as a sender of type CONVERSATION, parcelled as one string and rebuilt
 * by createFromParcel, which throws NullPointerException through !! if that string is null.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class Conversation(val conversationId: String) : SingleSendMessageSender(SingleSendMessageSenderType.CONVERSATION),
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
