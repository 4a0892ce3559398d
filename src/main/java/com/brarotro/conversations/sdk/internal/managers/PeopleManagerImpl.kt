/*
 * Implements PeopleManager by running each operation inside a withDispatcher block. Creation and
 * deletion go through invokable lambda objects, and the people lookup and depersonalization go
 * through action objects. Single-person fetch and personalization use helper functions, and
 * updates call the API communicator's people service directly. The objects take the block's `this`
 * together with the caller's arguments. The "specific" variants narrow the general delete and
 * update calls to a single id, so that dispatch happens once, inside the general call.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.Codec
import com.brarotro.conversations.sdk.internal.converters.DefaultCodec
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.people.People
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizedPerson

/**
 * Each public call runs through withDispatcher, which wraps a named action object or an inline
 * lambda.
 */
internal class PeopleManagerImpl(
    internal val communicator: CommunicationConfig,
    peopleConverter: DefaultCodec,
): BaseManager(), PeopleManager {

    /**
     * Typed as the Codec interface but assigned in init from the DefaultCodec constructor
     * argument.
     */
    internal val peopleConverter: Codec

    init {
        this.peopleConverter = peopleConverter
    }

    /**
     * The lambda object is built and invoked at once inside the dispatcher block.
     */
    override suspend fun createPerson(personData: PersonData): Person =
        withDispatcher { CreatePersonLambda(this, personData)() }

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
    ): Unit =
        withDispatcher {
            // Arguments are positional and in the same order as deletePerson's parameters, with
            // the receiver first. Reordering them would silently swap identifiers of the same
            // type.
            DeletePersonLambda(
                this,
                id,
                phone,
                email,
                externalId,
                pushRegistrationId,
                lineId,
                lineSenderId,
                facebookId,
                facebookSenderId,
                forceDelete
            )()
        }

    /**
     * Only id and forceDelete are supplied and phone is set explicitly to null. The other
     * identifiers take the defaults from the PeopleManager declaration, since an override cannot
     * redeclare them.
     */
    override suspend fun deleteSpecificPerson(id: Long, forceDelete: Boolean?) {
        deletePerson(id = id, phone = null, forceDelete = forceDelete)
    }

    override suspend fun depersonalization(pushRegistrationId: String, applicationCode: String) {
        // Runs the depersonalization action for the given registration and application; any
        // result is discarded and the call returns Unit.
        withDispatcher { DepersonalizeContactAction(pushRegistrationId, applicationCode, this).execute() }
    }

    /**
     * All arguments are forwarded unchanged.
     */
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
    ): People =
        withDispatcher {
            // Arguments must follow GetPeopleAction's constructor order. Here the receiver comes
            // last, while the lambda objects take it first.
            GetPeopleAction(
                id,
                phone,
                email,
                externalId,
                pushRegistrationId,
                lineId,
                lineSenderId,
                facebookId,
                facebookSenderId,
                includeTotalCount,
                page,
                limit,
                orderBy,
                filter,
                this
            ).execute()
        }

    /**
     * The id lookup runs inside the dispatcher block like every other call.
     */
    override suspend fun getPerson(id: Long): Person =
        withDispatcher { fetchPerson(id) }

    /**
     * forceDepersonalize is passed straight to personalize alongside the identity and optional
     * attributes.
     */
    override suspend fun personalization(
        pushRegistrationId: String,
        forceDepersonalize: Boolean,
        applicationCode: String,
        personIdentity: PersonIdentity,
        personAttributes: PersonAttributes?
    ): PersonalizedPerson =
        withDispatcher {
            personalize(pushRegistrationId, forceDepersonalize, applicationCode, personIdentity, personAttributes)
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
        // The service's result is discarded, so updatePerson returns Unit whatever the response
        // holds.
        withDispatcher {
            (communicator as ApiCommunicator).peopleService.updatePerson(
                personData, id, phone, email, externalId, pushRegistrationId, lineId, lineSenderId, facebookId, facebookSenderId
            )
        }
    }

    /**
     * Like deleteSpecificPerson, this fills in only id, passes phone as null, and leaves the other
     * identifiers at the interface defaults.
     */
    override suspend fun updateSpecificPerson(id: Long, personData: PersonData) {
        updatePerson(personData, id = id, phone = null)
    }
}
