/*
 * Represents a channel id as a sender tagged LINE_OFFICIAL_ACCOUNT_SENDER; only channelId crosses
 * the Parcel, and createFromParcel rebuilds it from that one string, failing through !! on null.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class LineSender(val channelId: String) :
    SingleSendMessageSender(SingleSendMessageSenderType.LINE_OFFICIAL_ACCOUNT_SENDER), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineSender> {
        override fun createFromParcel(parcel: Parcel): LineSender {
            return LineSender(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LineSender?> {
            // Slots start as null.
            return arrayOfNulls(size)
        }
    }
}
