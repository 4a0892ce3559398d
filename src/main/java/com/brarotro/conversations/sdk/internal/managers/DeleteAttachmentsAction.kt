package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import retrofit2.Response

/**
 * Deletes the given attachments in one request and returns the raw HTTP response.
 */
internal class DeleteAttachmentsAction(
    private val emailHost: EmailManagerImpl,
    private val attachmentIds: Array<String>
) : suspend () -> Response<Unit> {

    override suspend fun invoke(): Response<Unit> {
        return (emailHost.communicator as ApiCommunicator).emailService.deleteAttachment(attachmentIds.toList())
    }
}
