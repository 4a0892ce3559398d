package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.email.DraftData

internal class DraftCreator(
    private val manager: EmailManagerImpl,
    private val conversationId: String,
    private val draftData: DraftData,
) {

    /**
     * Create a draft in the conversation from the sanitized [DraftData].
     *
     * @return created draft, sanitized
     */
    suspend fun create() = run {
        // Sanitization runs both ways: on the draft before it is sent, and on the server's
        // response before it is returned.
        val service = (manager.communicator as ApiCommunicator).emailService
        service.createDraft(
            conversationId,
            draftData.sanitize(manager.htmlSanitizer)
        ).sanitize(manager.htmlSanitizer)
    }
}
