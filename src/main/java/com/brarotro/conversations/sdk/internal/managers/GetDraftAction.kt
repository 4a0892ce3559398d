/*
 * Loads one draft of a conversation from the email service and runs sanitize with the parent's
 * htmlSanitizer before returning it.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.email.Draft

internal class GetDraftAction(
    private val parent: EmailManagerImpl,
    private val conversationId: String,
    private val draftId: String,
) {

    suspend fun execute(): Draft {
        return parent.communicator.emailService
            .getDraft(conversationId, draftId)
            .sanitize(parent.htmlSanitizer)
    }
}
