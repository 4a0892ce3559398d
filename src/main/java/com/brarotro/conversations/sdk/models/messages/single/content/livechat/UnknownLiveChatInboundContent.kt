/*
 * Content with no fields that passes SingleSendMessageContentType.UNKNOWN to its
 * LiveChatInboundContent parent. Its Parcel form is a single int.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownLiveChatInboundContent : LiveChatInboundContent(SingleSendMessageContentType.UNKNOWN) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownLiveChatInboundContent> {
            // The int is read and thrown away, which keeps the parcel position in step with
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): UnknownLiveChatInboundContent = UnknownLiveChatInboundContent().also { parcel.readInt() }
            override fun newArray(size: Int): Array<UnknownLiveChatInboundContent?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    /**
     * Writes one int so the parcel entry is not empty; createFromParcel reads exactly this one
     * value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
}
