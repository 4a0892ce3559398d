/*
 * Holds one entry of the persons array in PeopleResponse. Every property is nullable and defaults
 * to null, so a key absent from the JSON and a key sent as null both end up null.
 */
package com.brarotro.conversations.sdk.api.models.people

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import java.time.LocalDate
import java.time.LocalDateTime
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true marks the class for Moshi's code generation; PeopleResponseJsonAdapter
 * gets the resulting adapter through its Moshi instance.
 */
@JsonClass(generateAdapter = true)
internal data class PersonResponse(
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
