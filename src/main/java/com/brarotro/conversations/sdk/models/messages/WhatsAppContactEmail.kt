/*
 * Carries an email string and its type through a Parcel as two nullable strings, written and read
 * in the same order. WhatsAppContact calls this writeToParcel directly for each list element, so
 * the field count must stay in step with createFromParcel.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel

public data class WhatsAppContactEmail(
    public val email: String? = null,
    public val type: String? = null,
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(type)
    }

    public companion object CREATOR : Parcelable.Creator<WhatsAppContactEmail> {

        override fun createFromParcel(parcel: Parcel): WhatsAppContactEmail {
            return WhatsAppContactEmail(
                email = parcel.readString(),
                type = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WhatsAppContactEmail?> = arrayOfNulls(size)
    }
}
