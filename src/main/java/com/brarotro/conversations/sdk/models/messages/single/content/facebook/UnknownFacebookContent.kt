/*
 * Represents Facebook content of UNKNOWN type and carries no fields. Its Parcelable form is a
 * single int marker.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UnknownFacebookContent : FacebookContent(SingleSendMessageContentType.UNKNOWN) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int so that createFromParcel, which reads one int, stays aligned with the
     * parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownFacebookContent> =
        object : Parcelable.Creator<UnknownFacebookContent> {
            override fun createFromParcel(parcel: Parcel): UnknownFacebookContent {
                // The value is read only to consume it. Every instance is identical, so a fresh
                // object is returned.
                parcel.readInt()
                return UnknownFacebookContent()
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<UnknownFacebookContent?> = arrayOfNulls(size)
        }
    }
}
