/*
 * Wraps a phone number as a single-send destination of type PHONE_NUMBER; writeToParcel stores
 * only that string, so createFromParcel must read exactly one string to rebuild it, and the type
 * comes back from the constructor.
 */
package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberDestination(val phoneNumber: String) : SingleSendMessageDestination(SingleSendMessageDestinationType.PHONE_NUMBER), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumberDestination> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberDestination {
            return PhoneNumberDestination(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneNumberDestination?> {
            return arrayOfNulls(size)
        }
    }
}
