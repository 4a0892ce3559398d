package com.brarotro.conversations.sdk.internal.managers

/**
 * Asks the people service to depersonalize the given identifier of one person.
 */
internal class DepersonalizeContactAction(
    private val personId: String,
    private val identifier: String,
    private val parent: PeopleManagerImpl,
) {

    suspend fun execute() =
        parent.communicator.peopleService.depersonalization(personId, identifier)
}
