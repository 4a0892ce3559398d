/*
 * Location result pairing an optional Address with a display name and coordinates, all null by
 * default; Moshi serialises it and it is parcelable.
 */
package com.brarotro.conversations.sdk.models.location

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Place(
    val address: Address? = null,
    @Json(name = "display_name") val displayName: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
) : SdkModel
