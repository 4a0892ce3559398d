/*
 * Writes six optional address strings to a Parcel and reads them back through CREATOR in the same
 * order. WhatsAppContact also reads it inline for each element of its address list.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel

public data class WhatsAppContactAddress(
    public val city: String? = null,
    public val country: String? = null,
    public val countryCode: String? = null,
    public val street: String? = null,
    public val type: String? = null,
    public val zip: String? = null,
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so empty fields need no flag. The
        // order here must still match createFromParcel, since the stream holds no field names.
        out.writeString(city)
        out.writeString(country)
        out.writeString(countryCode)
        out.writeString(street)
        out.writeString(type)
        out.writeString(zip)
    }

    public companion object CREATOR : Parcelable.Creator<WhatsAppContactAddress> {

        override fun createFromParcel(parcel: Parcel): WhatsAppContactAddress {
            return WhatsAppContactAddress(
                city = parcel.readString(),
                country = parcel.readString(),
                countryCode = parcel.readString(),
                street = parcel.readString(),
                type = parcel.readString(),
                zip = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WhatsAppContactAddress?> = arrayOfNulls(size)
    }
}
