/*
 * Carries no data beyond the UNKNOWN content type passed up to SmsContent. Parcelling writes one
 * int and reading consumes it, which keeps the parcel position aligned.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.sms

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * This class represents SMS content of a type that is not supported.
 */
@JsonClass(generateAdapter = true)
class UnknownSmsContent : SmsContent(SingleSendMessageContentType.UNKNOWN) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownSmsContent> {

            override fun createFromParcel(source: Parcel): UnknownSmsContent {
                // The int is read only to move past what writeToParcel wrote, and its value is
                // ignored.
                source.readInt()
                return UnknownSmsContent()
            }

            override fun newArray(size: Int): Array<UnknownSmsContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
