/*
 * Carries one phone entry of a WhatsApp contact as three optional strings and moves it through
 * Android Parcels. writeToParcel writes phone, type and waId in that order, and CREATOR reads them
 * back in the same order, so both sides must change together.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel

data class WhatsAppContactPhone(
    val phone: String? = null,
    val type: String? = null,
    val waId: String? = null,
): SdkModel {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(type)
        dest.writeString(waId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatsAppContactPhone> {
            override fun createFromParcel(parcel: Parcel) = WhatsAppContactPhone(
                phone = parcel.readString(),
                type = parcel.readString(),
                waId = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<WhatsAppContactPhone>(size)
        }
    }
}
