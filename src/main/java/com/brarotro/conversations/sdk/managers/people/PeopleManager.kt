package com.brarotro.conversations.sdk.managers.people

import com.brarotro.conversations.sdk.models.people.People
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizedPerson

/**
 * All members are suspend functions, so they must be called from a coroutine or another suspend
 * function. A person is addressed in one of two ways: by the numeric id alone
 * (deleteSpecificPerson, getPerson, updateSpecificPerson), or by a set of optional identifiers
 * (id, phone, email, externalId, pushRegistrationId, lineId, lineSenderId, facebookId,
 * facebookSenderId), all of which default to null and are left for the implementation to combine.
 * The nullable Boolean flags also default to null rather than false. getPeople defaults to page 1
 * and limit 20, with includeTotalCount true, so a call with no arguments returns the first 20
 * people.
 */
interface PeopleManager {

    /**
     * Deletes a single person.
     */
    suspend fun deleteSpecificPerson(id: Long, forceDelete: Boolean? = null)

    /**
     * Returns a single person.
     */
    suspend fun getPerson(id: Long): Person

    /**
     * Updates a single person.
     */
    suspend fun updateSpecificPerson(id: Long, personData: PersonData)

    /**
     * Creates a new person.
     */
    suspend fun createPerson(personData: PersonData, merge: Boolean? = null): Person

    /**
     * Returns a list of people based on query.
     */
    suspend fun getPeople(id: Long? = null, phone: String? = null, email: String? = null, externalId: String? = null, pushRegistrationId: String? = null, lineId: String? = null, lineSenderId: Long? = null, facebookId: String? = null, facebookSenderId: Long? = null, includeTotalCount: Boolean? = true, page: Int? = 1, limit: Int? = 20, orderBy: String? = null, filter: String? = null): People

    /**
     * Deletes a single person.
     */
    suspend fun deletePerson(id: Long? = null, phone: String? = null, email: String? = null, externalId: String? = null, pushRegistrationId: String? = null, lineId: String? = null, lineSenderId: Long? = null, facebookId: String? = null, facebookSenderId: Long? = null, forceDelete: Boolean? = null)

    /**
     * Updates a single person.
     */
    suspend fun updatePerson(personData: PersonData, id: Long? = null, phone: String? = null, email: String? = null, externalId: String? = null, pushRegistrationId: String? = null, lineId: String? = null, lineSenderId: Long? = null, facebookId: String? = null, facebookSenderId: Long? = null)

    /**
     * Associates the passed person identity and optional person attributes with the installation specified by the
     * `pushRegistrationId` parameter.
     */
    suspend fun personalization(pushRegistrationId: String, forceDepersonalize: Boolean, applicationCode: String, personIdentity: PersonIdentity, personAttributes: PersonAttributes? = null): PersonalizedPerson

    /**
     * Disassociates the specified installation from the currently personalized person.
     */
    suspend fun depersonalization(pushRegistrationId: String, applicationCode: String)

}
