/*
 * Looks up people through the people service using any mix of optional identifiers, paging values
 * and sorting values, then turns the reply into a People result. The reply takes one of two
 * shapes, told apart by whether it has a persons list. One shape holds a single person's fields at
 * the top level, and the other holds a list of persons plus paging details. Both shapes are copied
 * field by field into Person objects, but their pagination is filled in differently.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.people.People
import com.brarotro.conversations.sdk.models.people.Person

/**
 * Every constructor value is optional and reaches getPeople unchanged; this class neither
 * validates nor combines them.
 */
internal class GetPeopleAction(
    private val id: Long?,
    private val phone: String?,
    private val email: String?,
    private val externalId: String?,
    private val pushRegistrationId: String?,
    private val lineId: String?,
    private val lineSenderId: Long?,
    private val facebookId: String?,
    private val facebookSenderId: Long?,
    private val includeTotalCount: Boolean?,
    private val page: Int?,
    private val limit: Int?,
    private val orderBy: String?,
    private val filter: String?,
    private val parent: PeopleManagerImpl,
) {

    suspend fun execute(): People {
        val response = parent.communicator.peopleService.getPeople(
            id = id,
            phone = phone,
            email = email,
            externalId = externalId,
            pushRegistrationId = pushRegistrationId,
            lineId = lineId,
            lineSenderId = lineSenderId,
            facebookId = facebookId,
            facebookSenderId = facebookSenderId,
            includeTotalCount = includeTotalCount,
            page = page,
            limit = limit,
            orderBy = orderBy,
            filter = filter,
        )
        // a response without a persons list describes a single person
        if (response.persons == null) {
            // In the single-person shape, the result is a one-element list. Its pagination carries
            // only totalItems, which is 1 when includeTotalCount is true and null when it is false
            // or null; limit, page and orderBy stay unset.
            return People(
                people = listOf(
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
                    totalItems = if (includeTotalCount == true) 1 else null,
                ),
            )
        } else {
            // In the list shape, totalItems, limit and page come straight from the response. The
            // single orderBy string is wrapped in a one-element list, so "lastName" becomes
            // ["lastName"], while a null orderBy stays null.
            return People(
                people = response.persons?.map {
                    // These are the same eighteen fields as in the single-person branch, so a
                    // field added to Person must be mapped in both places or it will be missing
                    // from one shape.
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
                    totalItems = response.totalCount,
                    limit = response.limit,
                    orderBy = response.orderBy?.let { listOf(it) },
                    page = response.page,
                ),
            )
        }
    }
}
