/*
 * An RCS content with no fields, passed SingleSendMessageContentType.UNKNOWN as its type. It can
 * be parcelled and mapped to JSON.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownRcsContent : RcsContent(SingleSendMessageContentType.UNKNOWN) {
    override fun describeContents() = 0

    /**
     * Writes a single int, 1. createFromParcel reads and discards it, so both sides handle exactly
     * one int and any data after it stays aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownRcsContent> = object : Parcelable.Creator<UnknownRcsContent> {
            override fun createFromParcel(parcel: Parcel): UnknownRcsContent {
                parcel.readInt()
                return UnknownRcsContent()
            }

            override fun newArray(size: Int): Array<UnknownRcsContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
