package com.brarotro.conversations.sdk.internal.managers

/**
 * Asks the people service to depersonalize the person behind a push registration.
 */
internal class DepersonalizeContactAction(
    private val pushRegistrationId: String,
    private val applicationCode: String,
    private val parent: PeopleManagerImpl,
) {

    suspend fun execute() =
        parent.communicator.peopleService.depersonalization(pushRegistrationId, applicationCode)
}
