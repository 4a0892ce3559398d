/*
 * Wraps an agent id as a sender of type GOOGLE_AGENT, parcelled as a single string that
 * createFromParcel reads back in the same order to rebuild the object.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class GoogleAgent(val id: String) : SingleSendMessageSender(SingleSendMessageSenderType.GOOGLE_AGENT),
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    /**
     * No file descriptors are parcelled, so this is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleAgent> {
        override fun createFromParcel(parcel: Parcel): GoogleAgent {
            return GoogleAgent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoogleAgent?> {
            return arrayOfNulls(size)
        }
    }
}
