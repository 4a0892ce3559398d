/*
 * Wraps an optional call link id that can be sent as JSON and as a parcel.
 */
package com.brarotro.conversations.sdk.models.rtc

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class CallLink(val id: String? = null) : SdkModel, Parcelable {

    /**
     * Substitutes the id into a fixed URL template; a null id gives a null result.
     */
    fun toUrl(): String? =
        id?.let { "https://call-links.example/%s".format(it) }
}
