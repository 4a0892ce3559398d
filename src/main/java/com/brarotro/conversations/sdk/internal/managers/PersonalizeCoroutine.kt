package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizationRequest

/**
 * Wraps identity and attributes into one request; attributes may be null and are passed through
 * unchanged.
 */
internal suspend inline fun PeopleManagerImpl.personalize(
    pushRegistrationId: String,
    forceDepersonalize: Boolean,
    applicationCode: String,
    identity: PersonIdentity,
    attributes: PersonAttributes?
) = communicator
    .peopleService
    .personalization(
        pushRegistrationId,
        forceDepersonalize,
        applicationCode,
        PersonalizationRequest(identity, attributes)
    )
