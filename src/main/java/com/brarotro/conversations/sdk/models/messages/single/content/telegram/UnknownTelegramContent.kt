/*
 * Represents Telegram content of UNKNOWN type, carrying no data of its own, and makes it
 * Parcelable by writing a single int that the creator reads back and discards.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownTelegramContent : TelegramContent(type = SingleSendMessageContentType.UNKNOWN) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownTelegramContent> {
            override fun createFromParcel(parcel: Parcel): UnknownTelegramContent {
                // Consumes the int written by writeToParcel so the parcel position stays aligned
                // for whatever is read next.
                parcel.readInt()
                return UnknownTelegramContent()
            }

            override fun newArray(size: Int): Array<UnknownTelegramContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
