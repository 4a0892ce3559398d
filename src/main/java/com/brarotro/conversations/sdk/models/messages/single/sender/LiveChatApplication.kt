/*
 * Holds a live chat application id as a sender of type LIVE_CHAT_APPLICATION and parcels it as one
 * string; equality compares only id, since it is the sole constructor property.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class LiveChatApplication(val id: String) : SingleSendMessageSender(SingleSendMessageSenderType.LIVE_CHAT_APPLICATION), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveChatApplication> {
        override fun createFromParcel(parcel: Parcel): LiveChatApplication {
            // A null string throws NullPointerException through !!.
            return LiveChatApplication(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveChatApplication?> {
            return arrayOfNulls(size)
        }
    }
}
