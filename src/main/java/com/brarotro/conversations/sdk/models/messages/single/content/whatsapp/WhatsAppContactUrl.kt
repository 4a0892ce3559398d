/*
 * Holds a URL of a WhatsApp contact with an optional type and makes it Parcelable, writing url and
 * then type and reading them back in that order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WhatsAppContactUrl constructor(
    val url: String? = null,
    val type: String? = null
) : SdkModel {

    override fun describeContents(): Int = 0

    /**
     * The reads in createFromParcel must follow the order of these two writes, because a Parcel
     * stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WhatsAppContactUrl> = object : Parcelable.Creator<WhatsAppContactUrl> {

            override fun createFromParcel(parcel: Parcel): WhatsAppContactUrl {
                return WhatsAppContactUrl(url = parcel.readString(), type = parcel.readString())
            }

            override fun newArray(size: Int): Array<WhatsAppContactUrl?> = arrayOfNulls(size)
        }
    }
}
