/*
 * Wraps an email address as a sender of type EMAIL; the Parcel gets just that string, so
 * writeToParcel and createFromParcel must stay in step if fields are added.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class Email(val email: String) : SingleSendMessageSender(SingleSendMessageSenderType.EMAIL), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            return Email(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }
}
