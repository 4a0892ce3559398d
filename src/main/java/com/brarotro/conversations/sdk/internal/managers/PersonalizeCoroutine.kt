package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizationRequest

/**
 * Wraps identity and attributes into one request; both may be null and are passed through
 * unchanged.
 */
internal suspend inline fun PeopleManagerImpl.personalize(
    target: String,
    skipMerge: Boolean,
    deviceId: String,
    identity: PersonIdentity?,
    attributes: PersonAttributes?
) = communicator
    .peopleService
    .personalization(
        target,
        skipMerge,
        deviceId,
        PersonalizationRequest(identity, attributes)
    )
