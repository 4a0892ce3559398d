/*
 * Parcels the first, last and formatted name strings in that fixed order, and each may be null.
 * WhatsAppContact writes it only after a presence flag of 1, so a null name writes nothing here.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel

public data class WhatsAppContactName(
    public val firstName: String? = null,
    public val lastName: String? = null,
    public val formattedName: String? = null,
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(formattedName)
    }

    public companion object CREATOR : Parcelable.Creator<WhatsAppContactName> {

        override fun createFromParcel(parcel: Parcel): WhatsAppContactName {
            // The reads mirror the order of the three writeString calls; swapping any two would
            // silently exchange values, because all three are strings.
            return WhatsAppContactName(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                formattedName = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WhatsAppContactName?> = arrayOfNulls(size)
    }
}
