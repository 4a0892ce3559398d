/*
 * Holds a Telegram chat id as a single-send destination tagged TELEGRAM and parcels it as one
 * string; the type is not written because the constructor restores it.
 */
package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcel
import android.os.Parcelable

data class TelegramChat(val chatId: String) : SingleSendMessageDestination(SingleSendMessageDestinationType.TELEGRAM), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelegramChat> {
        override fun createFromParcel(parcel: Parcel): TelegramChat {
            // A null string read here throws NullPointerException through !!.
            return TelegramChat(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TelegramChat?> {
            return arrayOfNulls(size)
        }
    }
}
