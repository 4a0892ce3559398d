/*
 * Deletes one draft in a conversation by passing both ids to the email service. The host's
 * communicator must be an ApiCommunicator, or the cast throws ClassCastException.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.ActionResult

internal class DeleteDraftAction(
    private val emailHost: EmailManagerImpl,
    private val conversationId: String,
    private val draftId: String
) : suspend () -> ActionResult {

    override suspend fun invoke(): ActionResult {
        return (emailHost.communicator as ApiCommunicator).emailService.deleteDraft(conversationId, draftId)
    }
}
