/*
 * A Parcelable with no fields whose parcel form is a single int. writeToParcel writes that int,
 * and CREATOR reads it back and discards it.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import com.squareup.moshi.JsonClass

/**
 * Represents Apple content of an unknown type.
 *
 * @see AppleContent
 */
@JsonClass(generateAdapter = true)
public class UnknownAppleContent : AppleContent(SingleSendMessageContentType.UNKNOWN) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one placeholder int. createFromParcel must read exactly one int so the parcel
        // stays aligned for whatever follows.
        dest.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UnknownAppleContent> = object : Parcelable.Creator<UnknownAppleContent> {
            override fun createFromParcel(source: Parcel): UnknownAppleContent {
                // Consumes the int written by writeToParcel. Its value is ignored because the new
                // instance has no fields to restore.
                source.readInt()
                return UnknownAppleContent()
            }

            override fun newArray(size: Int): Array<UnknownAppleContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
