package com.brarotro.conversations.sdk.models.people.personalization

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.people.ContactInformationData
import com.brarotro.conversations.sdk.models.people.Gender
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Model that represents person attributes for personalization purposes.
 * Person attributes provide information about a Person.
 *
 * You can add system or custom attributes to your Person's profile to describe or identify it.
 *
 * Following system attributes are currently available:
 *
 * - String [firstName]
 * - String [middleName]
 * - String [lastName]
 * - [Gender] [gender]
 * - LocalDate [birthDate]
 * - [ContactInformationData] [contactInformation]
 *
 * @param [firstName] First name of the Person.
 * @param [middleName] Middle name of the Person.
 * @param [lastName] Last name of the Person.
 * @param [gender] [Gender] of the Person. Possible options: [Gender] enum.
 * @param [birthDate] Birth date of the Person.
 * @param [contactInformation] Different contact information. Check the [ContactInformationData] class to learn which data can be added.
 * @param [externalId] User's ID in your system.
 * @param [tags] User's assigned tags.
 * @param [customAttributes] Map of custom attribute names to their values.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonAttributes(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: Gender? = null,
    val birthDate: LocalDate? = null,
    val contactInformation: ContactInformationData? = null,
    val externalId: String? = null,
    val tags: List<String>? = null,
    val customAttributes: @RawValue Map<String, Any>? = null,
) : SdkModel
