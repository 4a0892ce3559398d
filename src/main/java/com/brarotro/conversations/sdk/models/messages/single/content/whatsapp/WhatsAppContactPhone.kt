/*
 * Holds one phone entry of a WhatsApp contact as three optional strings and makes it Parcelable by
 * writing and reading phone, type and waId in one fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WhatsAppContactPhone constructor(
    val phone: String? = null,
    val type: String? = null,
    val waId: String? = null
) : SdkModel {

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel, because the values are read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(type)
        parcel.writeString(waId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WhatsAppContactPhone> = object : Parcelable.Creator<WhatsAppContactPhone> {

            override fun createFromParcel(parcel: Parcel): WhatsAppContactPhone {
                return WhatsAppContactPhone(phone = parcel.readString(), type = parcel.readString(), waId = parcel.readString())
            }

            override fun newArray(size: Int): Array<WhatsAppContactPhone?> = arrayOfNulls(size)
        }
    }
}
