/*
 * Sanitizes the draft with the manager's htmlSanitizer, then sends the cleaned draft to the email
 * service for the given conversation and draft.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.email.DraftData

internal suspend fun EmailManagerImpl.updateDraft(conversationId: String, draftId: String, draft: DraftData) =
    (communicator as ApiCommunicator).emailService.updateDraft(conversationId, draftId, draft.sanitize(htmlSanitizer))
