/*
 * Pairs a field id with an arbitrary value for a form update, carried through Moshi JSON and
 * Android parcels. writeValue tags the value with its type so that readValue can rebuild it, using
 * this class's loader for any Parcelable. Both properties are required, so a null read back fails
 * at the !! operators.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcel
import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFormValueData(
    val fieldId: String,
    val value: Any
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldId)
        parcel.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<UpdateFormValueData> {
        override fun createFromParcel(parcel: Parcel): UpdateFormValueData {
            return UpdateFormValueData(
                parcel.readString()!!,
                parcel.readValue(UpdateFormValueData::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<UpdateFormValueData?> {
            return arrayOfNulls(size)
        }
    }
}
