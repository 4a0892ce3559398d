/*
 * Loads one person by id and converts the service response into a Person, except that a response
 * carrying a persons list becomes a not-found error.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.CMExceptionCode
import com.brarotro.conversations.sdk.exceptions.PeopleApiException
import com.brarotro.conversations.sdk.models.people.Person

internal suspend inline fun PeopleManagerImpl.fetchPerson(personId: Long): Person {
    val personPayload = communicator
        .peopleService
        .getPerson(personId)
        .let { response ->
            // A response carrying a persons list is treated as "person not found"
            if (response.persons != null) {
                val code = CMExceptionCode.PERSON_NOT_FOUND_EXCEPTION
                // Uses status 404 with the code and message of PERSON_NOT_FOUND_EXCEPTION, so
                // callers get a PeopleApiException instead of a Person.
                throw PeopleApiException(404, code.code, code.message)
            }

            // Only reached when persons is null.
            peopleConverter.convertToPerson(response)
        }

    return personPayload
}
