/*
 * Holds a person's optional external ID, names, gender, birth date, contact information, tags and
 * custom attributes, each defaulting to null. It has a generated Moshi adapter. Because
 * `customAttributes` is marked RawValue, Parcelize writes its map values with generic parcel
 * writing, so unsupported value types fail only at runtime.
 */
package com.brarotro.conversations.sdk.models.people.personalization

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonalizedPerson(
    val externalId: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: Gender? = null,
    val birthDate: LocalDate? = null,
    val contactInformation: ContactInformation? = null,
    val tags: List<String>? = null,
    val customAttributes: @RawValue Map<String, Any>? = null,
) : SdkModel, Parcelable
