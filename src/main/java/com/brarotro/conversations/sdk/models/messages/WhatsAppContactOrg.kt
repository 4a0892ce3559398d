/*
 * Parcels one optional company string. WhatsAppContact reads it inline with no length prefix, so
 * adding a field here shifts every later contact field unless both sides change.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel

public data class WhatsAppContactOrg(
    public val company: String? = null,
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(company)
    }

    public companion object CREATOR : Parcelable.Creator<WhatsAppContactOrg> {

        override fun createFromParcel(parcel: Parcel): WhatsAppContactOrg {
            return WhatsAppContactOrg(
                company = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WhatsAppContactOrg?> = arrayOfNulls(size)
    }
}
