/*
 * Models a people response for JSON: paging fields (persons, limit, page, totalCount, orderBy) sit
 * beside one person's own fields, such as names, dates, contact details and tags. Every property
 * is nullable with a null default, so any key missing from the JSON leaves that field null.
 */
package com.brarotro.conversations.sdk.api.models.people

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import java.time.LocalDate
import java.time.LocalDateTime
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class. Because every parameter has a default, a
 * missing key sends construction through the synthetic defaults constructor, as
 * ZaloSenderJsonAdapter does.
 */
@JsonClass(generateAdapter = true)
internal data class PeopleResponse(
    val persons: List<PersonResponse>? = null,
    val limit: Int? = null,
    val page: Int? = null,
    val totalCount: Int? = null,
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
    val customAttributes: Map<String, Any>? = null
)
