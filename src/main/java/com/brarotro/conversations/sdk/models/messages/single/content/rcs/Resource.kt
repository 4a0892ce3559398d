/*
 * Holds one optional url and moves it through Android Parcels. @JsonClass asks Moshi to use a
 * generated adapter for its JSON form.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Resource(public val url: String? = null) : SdkModel {
  public override fun describeContents(): Int = 0

  /**
   * writeString accepts null, and createFromParcel reads the same single string back, so a null
   * url comes back as null.
   */
  public override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) { writeString(url) }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
      public override fun createFromParcel(parcel: Parcel): Resource = with(parcel) {
        Resource(
            url = readString()
        )
        }

      public override fun newArray(size: Int): Array<Resource?> = arrayOfNulls(size)
    }
  }
}
