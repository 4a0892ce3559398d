package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.people.People
import com.brarotro.conversations.sdk.models.people.Person

/**
 * Queries people with optional filters and paging, and normalizes the reply into People whether
 * the service returned one person or a list.
 */
internal class GetPeopleAction(
    private val personId: Long?,
    private val firstName: String?,
    private val middleName: String?,
    private val lastName: String?,
    private val address: String?,
    private val externalId: String?,
    private val afterId: Long?,
    private val orderBy: String?,
    private val limit: Long?,
    private val includeTotal: Boolean?,
    private val pageIndex: Int?,
    private val pageSize: Int?,
    private val sortOrder: String?,
    private val filter: String?,
    private val parent: PeopleManagerImpl,
) {

    suspend fun execute(): People {
        val response = parent.communicator.peopleService.getPeople(
            personId = personId,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            address = address,
            externalId = externalId,
            afterId = afterId,
            orderBy = orderBy,
            limit = limit,
            includeTotal = includeTotal,
            pageIndex = pageIndex,
            pageSize = pageSize,
            sortOrder = sortOrder,
            filter = filter,
        )
        // a response without a persons list describes a single person
        if (response.persons == null) {
            // Wraps the single person in a one-element list; totalCount is 1 only when a total was
            // requested, else null.
            return People(
                persons = listOf(
                    Person(
                        id = response.id,
                        createdAt = response.createdAt,
                        modifiedAt = response.modifiedAt,
                        firstName = response.firstName,
                        middleName = response.middleName,
                        lastName = response.lastName,
                        gender = response.gender,
                        address = response.address,
                        city = response.city,
                        country = response.country,
                        birthDate = response.birthDate,
                        contactInformation = response.contactInformation,
                        profilePicture = response.profilePicture,
                        externalId = response.externalId,
                        origin = response.origin,
                        modifiedFrom = response.modifiedFrom,
                        tags = response.tags,
                        customAttributes = response.customAttributes,
                    )
                ),
                pagination = Pagination(
                    totalCount = if (includeTotal == true) 1 else null,
                ),
            )
        } else {
            // A persons list present in the response maps each entry to Person and copies paging
            // fields from the response.
            return People(
                persons = response.persons?.map {
                    // Copies the same fields as the single-person branch; a field added to Person
                    // must be added in both places.
                    Person(
                        id = it.id,
                        createdAt = it.createdAt,
                        modifiedAt = it.modifiedAt,
                        firstName = it.firstName,
                        middleName = it.middleName,
                        lastName = it.lastName,
                        gender = it.gender,
                        address = it.address,
                        city = it.city,
                        country = it.country,
                        birthDate = it.birthDate,
                        contactInformation = it.contactInformation,
                        profilePicture = it.profilePicture,
                        externalId = it.externalId,
                        origin = it.origin,
                        modifiedFrom = it.modifiedFrom,
                        tags = it.tags,
                        customAttributes = it.customAttributes,
                    )
                } ?: emptyList(),
                pagination = Pagination(
                    totalCount = response.totalCount,
                    limit = response.limit,
                    orderBy = response.orderBy?.let { listOf(it) },
                    pageIndex = response.page,
                ),
            )
        }
    }
}
