/*
 * Holds a button's optional title, kind and payload, and lets it travel in an Android Parcel or in
 * JSON through LiveChatButtonPayloadJsonAdapter. writeToParcel fixes the field order, and CREATOR
 * must read the fields back in exactly that order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveChatButtonPayload(
  val title: String? = null,
  val type: LiveChatButtonPayloadType? = null,
  val payload: String? = null,
) : SdkModel {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      // A leading int flags whether the optional type follows
      if (type == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(type.name)
      }
      writeString(payload)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<LiveChatButtonPayload> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // Reads in the order writeToParcel wrote: title, the type flag, the type name only when
        // the flag is nonzero, then payload. A stored name that matches no
        // LiveChatButtonPayloadType constant makes valueOf throw.
        LiveChatButtonPayload(
          title = readString(),
          type = if (readInt() == 0) null else LiveChatButtonPayloadType.valueOf(readString()!!),
          payload = readString(),
        )
      }

      override fun newArray(size: Int): Array<LiveChatButtonPayload?> = arrayOfNulls(size)
    }
  }

}
