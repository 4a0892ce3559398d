/*
 * Defines an inbound call content with type UNKNOWN and no data. It serves as both a Moshi JSON
 * type and an Android Parcelable.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownCallsInboundContent :
    CallsInboundContent(SingleSendMessageContentType.UNKNOWN), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)  {
        // Only a placeholder int is written, and CREATOR reads and discards it, so both sides must
        // change together.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownCallsInboundContent> = object : Parcelable.Creator<UnknownCallsInboundContent> {
            // Consumes the placeholder so that later reads from the same parcel stay aligned, then
            // returns a new instance.
            override fun createFromParcel(parcel: Parcel): UnknownCallsInboundContent  {
                parcel.readInt() // Consume dummy value
                return UnknownCallsInboundContent()
            }

            override fun newArray(size: Int): Array<UnknownCallsInboundContent?> = arrayOfNulls(size)
        }
    }
}
