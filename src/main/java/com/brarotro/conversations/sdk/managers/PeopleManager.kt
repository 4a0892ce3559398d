package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.people.People
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizedPerson

/**
 * Interface defining operations related to people management.
 */
interface PeopleManager {

    /**
     * Retrieves a list of people based on the provided parameters.
     *
     * @param id Optional person ID to filter the results.
     * @param phone Optional phone number to filter the results.
     * @param email Optional email address to filter the results.
     * @param externalId Optional external ID to filter the results.
     * @param pushRegistrationId Optional push registration ID to filter the results.
     * @param lineId Optional Line ID to filter the results.
     * @param lineSenderId Optional Line sender ID to filter the results.
     * @param facebookId Optional Facebook ID to filter the results.
     * @param facebookSenderId Optional Facebook sender ID to filter the results.
     * @param includeTotalCount Optional flag indicating whether to return the total item count.
     * @param page The page number for pagination.
     * @param limit The number of results per page.
     * @param orderBy The field by which results should be ordered.
     * @param filter A filter expression for querying people.
     * @return A [People] object containing the list of people, or null if the operation fails.
     */
    suspend fun getPeople(
        id: Long? = null,
        phone: String? = null,
        email: String? = null,
        externalId: String? = null,
        pushRegistrationId: String? = null,
        lineId: String? = null,
        lineSenderId: Long? = null,
        facebookId: String? = null,
        facebookSenderId: Long? = null,
        includeTotalCount: Boolean? = true,
        page: Int? = 1,
        limit: Int? = 20,
        orderBy: String? = null,
        filter: String? = null
    ): People?

    /**
     * Deletes people based on the provided parameters.
     *
     * @param id Optional person ID to filter the deletion.
     * @param phone Optional phone number to filter the deletion.
     * @param email Optional email address to filter the deletion.
     * @param externalId Optional external ID to filter the deletion.
     * @param pushRegistrationId Optional push registration ID to filter the deletion.
     * @param lineId Optional Line ID to filter the deletion.
     * @param lineSenderId Optional Line sender ID to filter the deletion.
     * @param facebookId Optional Facebook ID to filter the deletion.
     * @param facebookSenderId Optional Facebook sender ID to filter the deletion.
     * @param forceDelete Optional flag indicating whether the deletion is forced.
     * @return [Unit] if the deletion operation succeeds, or null if it fails.
     */
    suspend fun deletePerson(
        id: Long? = null,
        phone: String? = null,
        email: String? = null,
        externalId: String? = null,
        pushRegistrationId: String? = null,
        lineId: String? = null,
        lineSenderId: Long? = null,
        facebookId: String? = null,
        facebookSenderId: Long? = null,
        forceDelete: Boolean? = null
    ): Unit?

    /**
     * Creates a new person with the specified details.
     *
     * @param personData The details of the person to create.
     * @return A [Person] object representing the created person, or null if the creation fails.
     */
    suspend fun createPerson(personData: PersonData): Person?

    /**
     * Fetches a specific person by their ID.
     *
     * @param id The ID of the person to fetch.
     * @return A [Person] object representing the requested person, or null if not found.
     */
    suspend fun getPerson(id: Long): Person?

    /**
     * Deletes a specific person by their ID.
     *
     * @param id The ID of the person to delete.
     * @param forceDelete Optional flag indicating whether the deletion is forced.
     * @return [Unit] if the deletion operation succeeds, or null if it fails.
     */
    suspend fun deleteSpecificPerson(id: Long, forceDelete: Boolean? = null): Unit?

    /**
     * Performs depersonalization of a person based on their push registration ID.
     *
     * @param pushRegistrationId The push registration ID of the person.
     * @param applicationCode The application code associated with the person.
     * @return [Unit] if the operation succeeds, or null if it fails.
     */
    suspend fun depersonalization(pushRegistrationId: String, applicationCode: String): Unit?

    /**
     * Personalizes a person based on identity and attributes.
     *
     * @param pushRegistrationId The push registration ID of the person.
     * @param forceDepersonalize A flag indicating whether to force depersonalization.
     * @param applicationCode The application code associated with the person.
     * @param personIdentity The identity information of the person.
     * @param personAttributes Optional personalization attributes for the person.
     * @return A [PersonalizedPerson] object representing the personalized person, or null if the operation fails.
     */
    suspend fun personalization(
        pushRegistrationId: String,
        forceDepersonalize: Boolean,
        applicationCode: String,
        personIdentity: PersonIdentity,
        personAttributes: PersonAttributes? = null
    ): PersonalizedPerson?

    /**
     * Updates details for a specific person based on the provided person ID.
     *
     * @param id The person ID to update.
     * @param personData The person’s data that should be updated.
     * @return [Unit] if the update operation succeeds, or null if it fails.
     */
    suspend fun updateSpecificPerson(
        id: Long,
        personData: PersonData
    ): Unit?

    /**
     * Updates details for people matching the provided filters.
     *
     * @param personData The person’s data that should be updated.
     * @param id Optional person ID to filter the update.
     * @param phone Optional phone number to filter the update.
     * @param email Optional email address to filter the update.
     * @param externalId Optional external ID to filter the update.
     * @param pushRegistrationId Optional push registration ID to filter the update.
     * @param lineId Optional Line ID to filter the update.
     * @param lineSenderId Optional Line sender ID to filter the update.
     * @param facebookId Optional Facebook ID to filter the update.
     * @param facebookSenderId Optional Facebook sender ID to filter the update.
     * @return [Unit] if the update operation succeeds, or null if it fails.
     */
    suspend fun updatePerson(
        personData: PersonData,
        id: Long? = null,
        phone: String? = null,
        email: String? = null,
        externalId: String? = null,
        pushRegistrationId: String? = null,
        lineId: String? = null,
        lineSenderId: Long? = null,
        facebookId: String? = null,
        facebookSenderId: Long? = null
    ): Unit?
}
