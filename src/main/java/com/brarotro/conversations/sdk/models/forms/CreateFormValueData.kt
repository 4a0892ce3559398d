/*
 * Carries one value submitted for a form field in a conversation, with non-null ids and a value of
 * any type. It parcels them as two strings followed by Parcel.writeValue.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateFormValueData(
    /**
     * The conversation that this data is being submitted to.
     */
    val conversationId: String,

    /**
     * Id of the form field.
     */
    val fieldId: String,

    val value: Any
) : SdkModel {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CreateFormValueData> =
            object : Parcelable.Creator<CreateFormValueData> {
                // Reads in write order and asserts non-null with !!, so a parcel holding null in
                // any slot throws NullPointerException. readValue uses this class's loader to
                // rebuild the value.
                override fun createFromParcel(parcel: Parcel): CreateFormValueData =
                    CreateFormValueData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readValue(CreateFormValueData::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int): Array<CreateFormValueData?> = arrayOfNulls(size)
            }
    }

    /** @suppress */
    override fun describeContents(): Int = 0

    /** @suppress */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conversationId)
        out.writeString(fieldId)
        out.writeValue(value)
    }
}
