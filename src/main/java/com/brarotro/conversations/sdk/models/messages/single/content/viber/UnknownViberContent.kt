/*
 * Stands for Viber content whose type is UNKNOWN; it holds no fields and is Parcelable, writing
 * one int that its creator reads and ignores.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownViberContent : ViberContent(type = SingleSendMessageContentType.UNKNOWN) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownViberContent> {
            override fun createFromParcel(parcel: Parcel): UnknownViberContent {
                parcel.readInt()
                return UnknownViberContent()
            }

            override fun newArray(size: Int): Array<UnknownViberContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This int is the only thing written, and createFromParcel must read exactly one int to
        // stay in step with it.
        parcel.writeInt(1)
    }
}
