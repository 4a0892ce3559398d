/*
 * Carries the single tag name for an add-tag request and parcels it as one string, which
 * writeToParcel writes and CREATOR reads back from the same position.
 */
package com.brarotro.conversations.sdk.api.models.conversations

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddTagRequest(
    val tagName: String
) : SdkModel {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tagName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddTagRequest> {
        override fun createFromParcel(parcel: Parcel): AddTagRequest {
            // The !! makes a null string read from the parcel throw instead of reaching the
            // non-null tagName field.
            return AddTagRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddTagRequest?> {
            return arrayOfNulls(size)
        }
    }
}
