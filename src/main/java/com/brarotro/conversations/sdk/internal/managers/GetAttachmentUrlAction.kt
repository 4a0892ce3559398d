/*
 * Fetches the URL of one attachment, identified by its id, from the portal service.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class GetAttachmentUrlAction(
    private val parent: EmailManagerImpl,
    private val attachmentId: String,
) {

    suspend fun execute() =
        parent.communicator.portalService.getAttachmentUrl(attachmentId)
}
