/*
 * Deletes one disposition of a conversation through the form service of the manager's
 * communicator. It returns whatever that call returns, and the cast throws if the communicator is
 * not an ApiCommunicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class DeleteDispositionLambda(
    private val manager: DefaultFormsManager,
    private val conversationId: String,
    private val dispositionId: String,
) {

    suspend operator fun invoke() = (manager.communicator as ApiCommunicator)
        .formService
        .deleteDisposition(
            conversationId = conversationId,
            dispositionId = dispositionId
        )
}
