/*
 * Represents WhatsApp content of type UNKNOWN, with no fields of its own. Its parcel form is a
 * single placeholder int, which createFromParcel reads and discards before building a fresh
 * instance.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownWhatsAppContent :
        WhatsAppContent(SingleSendMessageContentType.UNKNOWN) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UnknownWhatsAppContent> {
        override fun createFromParcel(parcel: Parcel): UnknownWhatsAppContent {
            // Consuming the placeholder keeps the parcel position in step with what writeToParcel
            // wrote.
            parcel.readInt()
            return UnknownWhatsAppContent()
        }

        override fun newArray(size: Int): Array<UnknownWhatsAppContent?> {
            return arrayOfNulls(size)
        }
    }
}
