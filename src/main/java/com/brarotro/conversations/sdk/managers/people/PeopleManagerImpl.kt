/*
 * Adapts the people endpoints reached through communicator.peopleService to the PeopleManager
 * interface, running every call inside BaseManager's wrapSuspend block. Arguments go to the
 * service unchanged, and returned DTOs pass through peopleConverter. A DTO whose persons field is
 * null is read as one person; a non-null persons field is read as a collection.
 * deleteSpecificPerson and updateSpecificPerson delegate to the general delete and update methods
 * with the id as the only identifier set. Beyond its two injected collaborators, the class holds
 * no state.
 */
package com.brarotro.conversations.sdk.managers.people

import com.brarotro.conversations.sdk.exceptions.CMExceptionCode
import com.brarotro.conversations.sdk.exceptions.PeopleApiException
import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.people.People
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizationRequest
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizedPerson
import unnamed.Communicator
import unnamed.PeopleConverter

internal class PeopleManagerImpl(
    private val communicator: Communicator,
    private val peopleConverter: PeopleConverter
) : BaseManager(), PeopleManager {

    /**
     * A null merge is forwarded unchanged, so whether it is accepted is decided by the service.
     */
    override suspend fun createPerson(personData: PersonData, merge: Boolean?): Person {
        return wrapSuspend {
            val dto = communicator.peopleService.createPerson(
                merge = merge,
                body = personData
            )
            // The response is treated as a single person record, so it is converted with toPerson
            // rather than toPeople.
            peopleConverter.toPerson(dto)
        }
    }

    /**
     * Every identifier is forwarded as given, nulls included, so the service decides which
     * combination picks the person to delete; any service result is dropped.
     */
    override suspend fun deletePerson(
        id: Long?,
        phone: String?,
        email: String?,
        externalId: String?,
        pushRegistrationId: String?,
        lineId: String?,
        lineSenderId: Long?,
        facebookId: String?,
        facebookSenderId: Long?,
        forceDelete: Boolean?
    ) {
        wrapSuspend {
            communicator.peopleService.deletePerson(
                id = id,
                phone = phone,
                email = email,
                externalId = externalId,
                pushRegistrationId = pushRegistrationId,
                lineId = lineId,
                lineSenderId = lineSenderId,
                facebookId = facebookId,
                facebookSenderId = facebookSenderId,
                forceDelete = forceDelete
            )
        }
    }

    override suspend fun deleteSpecificPerson(id: Long, forceDelete: Boolean?) {
        // Only id, phone and forceDelete are named here. The other identifiers take the default
        // values declared on PeopleManager, since an override inherits its interface's defaults.
        deletePerson(
            id = id,
            phone = null,
            forceDelete = forceDelete
        )
    }

    override suspend fun depersonalization(pushRegistrationId: String, applicationCode: String) {
        // Nothing is converted or returned; the call is made only for its effect on the service.
        wrapSuspend {
            communicator.peopleService.depersonalization(
                pushRegistrationId = pushRegistrationId,
                applicationCode = applicationCode
            )
        }
    }

    override suspend fun getPeople(
        id: Long?,
        phone: String?,
        email: String?,
        externalId: String?,
        pushRegistrationId: String?,
        lineId: String?,
        lineSenderId: Long?,
        facebookId: String?,
        facebookSenderId: Long?,
        includeTotalCount: Boolean?,
        page: Int?,
        limit: Int?,
        orderBy: String?,
        filter: String?
    ): People {
        // All filter, paging and ordering arguments are passed straight to the service, and the
        // shape of the response decides how it is converted.
        return wrapSuspend {
            val dto = communicator.peopleService.getPeople(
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
                filter = filter
            )
            // A response without a persons list describes a single person
            if (dto.persons == null) {
                // The single person is wrapped as a one-element People. Pagination is built with 1
                // only when includeTotalCount is exactly true; false and null both give null. For
                // example, includeTotalCount = true with persons == null yields People([person],
                // Pagination(1)).
                People(listOf(peopleConverter.toPerson(dto)), Pagination(if (includeTotalCount == true) 1 else null))
            } else {
                // With a non-null persons list, the whole DTO is converted as a collection.
                peopleConverter.toPeople(dto)
            }
        }
    }

    override suspend fun getPerson(id: Long): Person {
        return wrapSuspend {
            val dto = communicator.peopleService.getPerson(
                id = id
            )
            // Only a response without a persons list counts as the requested single person.
            if (dto.persons == null) {
                peopleConverter.toPerson(dto)
            } else {
                // A list-shaped response for an id lookup is reported as a 404 PeopleApiException
                // carrying the PERSON_NOT_FOUND code and message. It is thrown inside the
                // wrapSuspend block.
                throw PeopleApiException(
                    httpCode = 404,
                    errorCode = CMExceptionCode.PERSON_NOT_FOUND_EXCEPTION.code,
                    errorMessage = CMExceptionCode.PERSON_NOT_FOUND_EXCEPTION.message
                )
            }
        }
    }

    /**
     * Identity and attributes are bundled into one request body even when attributes are null; the
     * service result is returned without conversion.
     */
    override suspend fun personalization(
        pushRegistrationId: String,
        forceDepersonalize: Boolean,
        applicationCode: String,
        personIdentity: PersonIdentity,
        personAttributes: PersonAttributes?
    ): PersonalizedPerson {
        return wrapSuspend {
            communicator.peopleService.personalization(
                pushRegistrationId = pushRegistrationId,
                forceDepersonalize = forceDepersonalize,
                applicationCode = applicationCode,
                body = PersonalizationRequest(personIdentity, personAttributes)
            )
        }
    }

    override suspend fun updatePerson(
        personData: PersonData,
        id: Long?,
        phone: String?,
        email: String?,
        externalId: String?,
        pushRegistrationId: String?,
        lineId: String?,
        lineSenderId: Long?,
        facebookId: String?,
        facebookSenderId: Long?
    ) {
        // As with delete, all identifiers are forwarded unchanged next to the new data, and
        // nothing is returned to the caller.
        wrapSuspend {
            communicator.peopleService.updatePerson(
                id = id,
                phone = phone,
                email = email,
                externalId = externalId,
                pushRegistrationId = pushRegistrationId,
                lineId = lineId,
                lineSenderId = lineSenderId,
                facebookId = facebookId,
                facebookSenderId = facebookSenderId,
                body = personData
            )
        }
    }

    override suspend fun updateSpecificPerson(id: Long, personData: PersonData) {
        // Setting phone to null explicitly, while the remaining identifiers fall back to the
        // interface defaults, keeps id as the selector passed by this shortcut.
        updatePerson(
            personData = personData,
            id = id,
            phone = null
        )
    }
}
