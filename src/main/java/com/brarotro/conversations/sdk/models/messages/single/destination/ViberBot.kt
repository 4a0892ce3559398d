/*
 * Represents a Viber bot id as a destination tagged VIBER_BOT; the Parcel holds only the id, so a
 * reader must take one string back in matching order.
 */
package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcel
import android.os.Parcelable

data class ViberBot(val id: String) : SingleSendMessageDestination(SingleSendMessageDestinationType.VIBER_BOT), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    /**
     * Zero, because no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViberBot> {
        override fun createFromParcel(parcel: Parcel): ViberBot {
            return ViberBot(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViberBot?> {
            return arrayOfNulls(size)
        }
    }
}
