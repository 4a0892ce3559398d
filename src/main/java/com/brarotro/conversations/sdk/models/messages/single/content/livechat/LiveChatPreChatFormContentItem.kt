/*
 * Holds the five optional fields of a pre-chat form item, each defaulting to null, and flattens
 * them into a Parcel. Reading must follow exactly the order in which writeToParcel writes.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveChatPreChatFormContentItem(
    val type: LiveChatPreChatFormContentType? = null,
    val label: String? = null,
    val value: String? = null,
    val text: String? = null,
    val variableName: String? = null,
) : SdkModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveChatPreChatFormContentItem> {
            override fun createFromParcel(parcel: Parcel): LiveChatPreChatFormContentItem = LiveChatPreChatFormContentItem(
                type = if (parcel.readInt() == 0) null else LiveChatPreChatFormContentType.valueOf(parcel.readString()!!),
                label = parcel.readString(),
                value = parcel.readString(),
                text = parcel.readString(),
                variableName = parcel.readString()
            )
            override fun newArray(size: Int): Array<LiveChatPreChatFormContentItem?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout: int 0 for no type, or int 1 followed by the constant name, then label, value,
        // text and variableName in that order.
        if (type == null) out.writeInt(0) else { out.writeInt(1); out.writeString(type.name) }
        out.writeString(label)
        out.writeString(value)
        out.writeString(text)
        out.writeString(variableName)
    }
}
