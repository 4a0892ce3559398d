/*
 * Holds a page id as a single-send sender tagged FACEBOOK_MESSENGER_PAGE and round-trips it
 * through a Parcel as one string; the tag comes from the constructor and is never read.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class FacebookPage(val id: String) : SingleSendMessageSender(SingleSendMessageSenderType.FACEBOOK_MESSENGER_PAGE), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacebookPage> {
        override fun createFromParcel(parcel: Parcel): FacebookPage {
            // Throws NullPointerException through !! on a null string.
            return FacebookPage(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FacebookPage?> {
            return arrayOfNulls(size)
        }
    }
}
