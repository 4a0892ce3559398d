/*
 * Deletes several attachments in one call by passing their ids, as a list, to the email service
 * behind the host's communicator. It returns that service's result.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.ActionResult

internal class DeleteAttachmentsAction(
    private val emailHost: EmailManagerImpl,
    private val attachmentIds: Array<String>
) : suspend () -> ActionResult {

    override suspend fun invoke(): ActionResult {
        return (emailHost.communicator as ApiCommunicator).emailService.deleteAttachment(attachmentIds.toList())
    }
}
