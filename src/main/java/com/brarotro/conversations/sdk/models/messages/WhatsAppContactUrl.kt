/*
 * Holds one URL entry of a WhatsApp contact, a url and a type that may each be null, and makes it
 * Parcelable. CREATOR must read the fields in the order writeToParcel writes them: url first, then
 * type.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel

data class WhatsAppContactUrl(
    val url: String? = null,
    val type: String? = null,
): SdkModel {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatsAppContactUrl> {
            override fun createFromParcel(parcel: Parcel) = WhatsAppContactUrl(
                url = parcel.readString(),
                type = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<WhatsAppContactUrl>(size)
        }
    }
}
