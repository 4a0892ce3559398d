/*
 * Holds a sort property name and an optional Direction, converted to JSON through Moshi and passed
 * between Android components as a Parcelable. The parcel form is the property string, then an int
 * flag, then the direction's enum name only when the flag is 1, and createFromParcel must read in
 * exactly that order.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcel
import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBy(
    val property: String? = null,
    val direction: Direction? = null
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(property)
        direction.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                with(parcel) {
                    writeInt(1)
                    writeString(it.name)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderBy> {
        override fun createFromParcel(parcel: Parcel): OrderBy {
            // Direction.valueOf throws if the parceled name matches no constant.
            return OrderBy(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { Direction.valueOf(parcel.readString()!!) },
            )
        }

        override fun newArray(size: Int): Array<OrderBy?> {
            return arrayOfNulls(size)
        }
    }
}
