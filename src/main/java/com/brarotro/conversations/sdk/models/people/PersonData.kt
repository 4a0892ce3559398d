/*
 * Describes a person's profile as an immutable value that Android can parcel and Moshi can convert
 * to and from JSON.
 */
package com.brarotro.conversations.sdk.models.people

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * All properties default to null, so any subset may be given; customAttributes is parcelled raw
 * since its values have no fixed type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonData(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: Gender? = null,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val birthDate: LocalDate? = null,
    val contactInformation: ContactInformationData? = null,
    val profilePicture: String? = null,
    val externalId: String? = null,
    val tags: List<String>? = null,
    val customAttributes: @RawValue Map<String, Any>? = null,
) : SdkModel, Parcelable
