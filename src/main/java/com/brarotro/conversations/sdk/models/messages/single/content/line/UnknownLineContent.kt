/*
 * Represents line content of the UNKNOWN type; Moshi builds its JSON adapter, and parcelling
 * writes one int marker that the creator reads back before returning a fresh instance.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.line

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UnknownLineContent() : LineContent(SingleSendMessageContentType.UNKNOWN) {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value carries no data, but createFromParcel reads exactly one int, so both sides
        // must change together to keep later parcel reads aligned.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownLineContent> {

            override fun createFromParcel(parcel: Parcel): UnknownLineContent {
                parcel.readInt() // Consumes the marker written by writeToParcel
                return UnknownLineContent()
            }

            override fun newArray(size: Int): Array<UnknownLineContent?>  = arrayOfNulls(size)
        }
    }
}
