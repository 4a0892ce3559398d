/*
 * Outbound call content of the UNKNOWN type with no fields of its own. Its parcel form is a single
 * int written as 1, which the CREATOR reads back and throws away.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownCallsOutboundContent : CallsOutboundContent(SingleSendMessageContentType.UNKNOWN) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownCallsOutboundContent> {
            // The int is read only to move the parcel past it, and its value is never checked.
            override fun createFromParcel(parcel: Parcel) = UnknownCallsOutboundContent().apply { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<UnknownCallsOutboundContent>(size)
        }
    }
}
