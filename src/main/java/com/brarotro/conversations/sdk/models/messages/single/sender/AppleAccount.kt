/*
 * Wraps an account id as a single-send sender tagged APPLE_BUSINESS_CHAT_ACCOUNT; writeToParcel
 * and createFromParcel move that one string, and data class equality compares only the id.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcel
import android.os.Parcelable

data class AppleAccount(val id: String) : SingleSendMessageSender(SingleSendMessageSenderType.APPLE_BUSINESS_CHAT_ACCOUNT), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppleAccount> {
        override fun createFromParcel(parcel: Parcel): AppleAccount {
            return AppleAccount(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppleAccount?> {
            // Array slots start as null until filled.
            return arrayOfNulls(size)
        }
    }
}
