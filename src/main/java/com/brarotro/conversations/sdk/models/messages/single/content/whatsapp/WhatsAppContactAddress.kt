/*
 * Holds one postal address of a contact, with every part an optional string, for Moshi parsing and
 * Parcelable transfer. The parcel stores the seven strings in constructor order, and
 * createFromParcel reads them back by position, so the two methods must change together.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppContactAddress(
        val street: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zip: String? = null,
        val country: String? = null,
        val countryCode: String? = null,
        val type: String? = null) : SdkModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null parts survive the round trip because Parcel.writeString records null, so no presence
     * flags are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(street)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<WhatsAppContactAddress> {
        override fun createFromParcel(parcel: Parcel): WhatsAppContactAddress {
            // Each readString call takes the next string, so argument order alone maps the values
            // back from street through type.
            return WhatsAppContactAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WhatsAppContactAddress?> {
            return arrayOfNulls(size)
        }
    }
}
