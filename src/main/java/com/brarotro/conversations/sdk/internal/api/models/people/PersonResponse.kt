/*
 * Holds one person's record, the element type of the persons list read by
 * PeopleResponseJsonAdapter. Every property is nullable and defaults to null, so any key absent
 * from the JSON stays null. Its property names match the person-level keys that PeopleResponse
 * also reads at the top level.
 */
package com.brarotro.conversations.sdk.internal.api.models.people

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class PersonResponse(
    val id: Long? = null,
    val createdAt: LocalDateTime? = null,
    val modifiedAt: LocalDateTime? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: Gender? = null,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val birthDate: LocalDate? = null,
    val contactInformation: ContactInformation? = null,
    val profilePicture: String? = null,
    val externalId: String? = null,
    val origin: Source? = null,
    val modifiedFrom: Source? = null,
    val tags: List<String>? = null,
    val customAttributes: Map<String, Any>? = null,
)
