/*
 * Holds a customer's profile as a Moshi-serialized, Parcelable data model, where every field is
 * nullable and defaults to null, so absent JSON keys simply stay null.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Because customAttributes is marked RawValue, its map values are written with generic Parcel
 * value writing, so they must be runtime types a Parcel supports.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CustomerProfile(
    val customer: Customer? = null,
    val displayName: String? = null,
    val gender: String? = null,
    val city: String? = null,
    val country: String? = null,
    val destinations: List<Destination>? = null,
    val customAttributes: @RawValue Map<String, Any>? = null,
    val basicAttributes: List<Map<String, CustomerProfileAttribute>>? = null,
    val additionalAttributes: List<Map<String, CustomerProfileAttribute>>? = null
) : SdkModel
