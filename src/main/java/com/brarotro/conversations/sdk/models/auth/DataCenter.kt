/*
 * Holds a data center's location code and its endpoint list, read from JSON through the generated
 * adapter and passed between Android components as a Parcelable.
 */
package com.brarotro.conversations.sdk.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataCenter(
    val locationCode: String,
    val endpoints: List<Endpoint>
): SdkModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationCode)
        // The count is written before the entries so createFromParcel knows how many Endpoint
        // records to read back; the write order here must match the reads there.
        dest.writeInt(endpoints.size)
        for (endpoint in endpoints) {
            endpoint.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataCenter> {
            override fun createFromParcel(parcel: Parcel): DataCenter {
                // The non-null assertion throws on a null string, which writeToParcel does not
                // write because locationCode is non-null.
                val locationCode = parcel.readString()!!
                val size = parcel.readInt()
                val endpoints: List<Endpoint> = ArrayList<Endpoint>(size).apply {
                    repeat(size) {
                        add(Endpoint.CREATOR.createFromParcel(parcel))
                    }
                }

                return DataCenter(
                    locationCode = locationCode,
                    endpoints = endpoints
                )
            }

            override fun newArray(size: Int): Array<DataCenter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
