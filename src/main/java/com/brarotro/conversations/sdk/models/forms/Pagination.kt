/*
 * Carries paging state, a total item count, page, limit and an optional OrderBy, for JSON through
 * Moshi and for Android parcels. Each field is parceled as an int flag, 0 for null and 1 for
 * present, followed by the value only when present. The nested OrderBy writes its own fields into
 * the same parcel.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcel
import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class Pagination(
    val totalItems: Int? = null,
    val page: Int? = null,
    val limit: Int? = null,
    val orderBy: OrderBy? = null
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the argument order in createFromParcel, because a parcel is read
     * back sequentially.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        totalItems.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        page.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        limit.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        orderBy.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                with(parcel) {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. A flag of 0 leaves the value unread and the field null.
            return Pagination(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { OrderBy.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }
}
