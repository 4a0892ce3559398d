/*
 * Pairs an EndpointType with an endpoint string, decoded from JSON by the generated adapter and
 * flattened into a Parcel as two strings.
 */
package com.brarotro.conversations.sdk.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Endpoint(
    val type: EndpointType,
    val endpoint: String
): SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is parcelled by its constant name so that CREATOR's valueOf can restore it;
        // renaming a constant stops parcels made with the old name from being read.
        dest.writeString(type.name)
        dest.writeString(endpoint)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Endpoint> {
            override fun createFromParcel(parcel: Parcel): Endpoint {
                val type = EndpointType.valueOf(parcel.readString()!!)
                val endpoint = parcel.readString()!!
                return Endpoint(
                    type = type,
                    endpoint = endpoint
                )
            }

            override fun newArray(size: Int): Array<Endpoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
