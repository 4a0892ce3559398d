/*
 * Holds one form field's id and disposition strings, any of which may be null, and parcels them as
 * three strings in declaration order.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationFormField(
    /**
     * Id of the conversation form field.
     */
    val fieldId: String? = null,
    /**
     * Disposition value of the form field.
     */
    val dispositionValue: String? = null,
    /**
     * Id of the disposition.
     */
    val dispositionId: String? = null
) : SdkModel {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ConversationFormField> =
            object : Parcelable.Creator<ConversationFormField> {
                // Reads fieldId, dispositionValue and dispositionId in the same order
                // writeToParcel writes them. ConversationForm relies on this to read several
                // fields back to back from one parcel.
                override fun createFromParcel(parcel: Parcel) =
                    ConversationFormField(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ConversationFormField>(size)
            }
    }

    /** @suppress */
    override fun describeContents(): Int = 0

    /** @suppress */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so absent values come back as null after a round trip.
        out.writeString(fieldId)
        out.writeString(dispositionValue)
        out.writeString(dispositionId)
    }
}
