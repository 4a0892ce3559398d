/*
 * Holds one decoded JSON body that may carry a page of persons with its paging values, or the
 * fields of a single person. Every property is nullable and defaults to null, so any key missing
 * from the JSON stays null.
 */
package com.brarotro.conversations.sdk.internal.api.models.people

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Moshi generates this class's adapter. Values in customAttributes are read as plain JSON types,
 * so every number arrives as a Double.
 */
@JsonClass(generateAdapter = true)
internal data class PeopleResponse(
    val persons: List<PersonResponse>? = null,
    val limit: Long? = null,
    val page: Long? = null,
    val totalCount: Long? = null,
    val orderBy: String? = null,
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
