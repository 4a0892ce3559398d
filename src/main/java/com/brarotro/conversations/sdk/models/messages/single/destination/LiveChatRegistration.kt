/*
 * Wraps a live chat registration id as a single-send destination tagged LIVE_CHAT_REGISTRATION,
 * and round-trips it through a Parcel as exactly one string, written and read in the same
 * position.
 */
package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcel
import android.os.Parcelable

data class LiveChatRegistration(val id: String) : SingleSendMessageDestination(SingleSendMessageDestinationType.LIVE_CHAT_REGISTRATION), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveChatRegistration> {
        override fun createFromParcel(parcel: Parcel): LiveChatRegistration {
            // Fails with NullPointerException through !! if the parcel holds a null string.
            return LiveChatRegistration(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveChatRegistration?> {
            return arrayOfNulls(size)
        }
    }
}
