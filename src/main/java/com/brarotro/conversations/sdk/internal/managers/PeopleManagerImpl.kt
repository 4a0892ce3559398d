package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.Codec
import com.brarotro.conversations.sdk.internal.converters.DefaultCodec
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity

/**
 * Each public call runs through withDispatcher, which wraps either a named action object or an
 * inline lambda.
 */
internal class PeopleManagerImpl(
    internal val communicator: CommunicationConfig,
    peopleConverter: DefaultCodec,
): BaseManager(), PeopleManager {

    /**
     * Stored under the Codec type although the constructor takes a DefaultCodec.
     */
    internal val peopleConverter: Codec

    init {
        this.peopleConverter = peopleConverter
    }

    /**
     * The result type is whatever CreatePersonLambda yields through withDispatcher.
     */
    override suspend fun createPerson(data: PersonData) =
        withDispatcher(CreatePersonLambda(this, data))

    override suspend fun deletePerson(
        personId: Long?,
        firstName: String?,
        middleName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        modifiedFrom: Long?,
        externalId: String?,
        origin: Long?,
        deleteConfirmed: Boolean?
    ) =
        withDispatcher(DeletePersonLambda(
            this,
            personId,
            firstName,
            middleName,
            lastName,
            email,
            phoneNumber,
            modifiedFrom,
            externalId,
            origin,
            deleteConfirmed
        ))

    override suspend fun deleteSpecificPerson(personId: Long, deleteConfirmed: Boolean?) {
        // Relies on deletePerson defaults for the omitted filters, so only the id and confirmation
        // flag narrow the delete.
        deletePerson(personId = personId, firstName = null, deleteConfirmed = deleteConfirmed)
    }

    override suspend fun depersonalization(contextId: String, source: String) {
        // Runs the depersonalization action for the given context and source; any result is
        // discarded and the call returns Unit.
        withDispatcher(DepersonalizeContactAction(this, contextId, source))
    }

    /**
     * Supports both token paging (afterId, size, nextToken) and index paging (pageIndex,
     * pageSize); all arguments are forwarded unchanged.
     */
    override suspend fun getPeople(
        personId: Long?,
        firstName: String?,
        middleName: String?,
        lastName: String?,
        address: String?,
        externalId: String?,
        afterId: Long?,
        sort: String?,
        size: Long?,
        nextToken: Boolean?,
        pageIndex: Int?,
        pageSize: Int?,
        sortBy: String?,
        searchTerm: String?
    ) =
        withDispatcher(GetPeopleAction(
            this,
            personId,
            firstName,
            middleName,
            lastName,
            address,
            externalId,
            afterId,
            sort,
            size,
            nextToken,
            pageIndex,
            pageSize,
            sortBy,
            searchTerm
        ))

    override suspend fun getPerson(personId: Long) =
        withDispatcher(FetchPersonCoroutine(this, personId))

    /**
     * force is passed straight to PersonalizeCoroutine alongside the optional identity and
     * attributes.
     */
    override suspend fun personalization(
        contextId: String,
        force: Boolean,
        source: String?,
        identity: PersonIdentity?,
        attributes: PersonAttributes?
    ) =
        withDispatcher(PersonalizeCoroutine(this, contextId, force, source, identity, attributes))

    /**
     * The service receives the body and every filter as given, with nulls left in place.
     */
    override suspend fun updatePerson(
        data: PersonData,
        personId: Long?,
        firstName: String?,
        middleName: String?,
        lastName: String?,
        nickName: String?,
        pictureUrl: String?,
        gender: Long?,
        cuid: String?,
        modifiedFrom: Long?
    ) =
        withDispatcher {
            (communicator as ApiCommunicator).peopleService.updatePerson(data, personId, firstName, middleName, lastName, nickName, pictureUrl, gender, cuid, modifiedFrom)
        }

    override suspend fun updateSpecificPerson(personId: Long, data: PersonData) {
        // Relies on updatePerson defaults for the omitted filters, so only the id selects the
        // person.
        updatePerson(data, personId = personId, firstName = null)
    }
}
