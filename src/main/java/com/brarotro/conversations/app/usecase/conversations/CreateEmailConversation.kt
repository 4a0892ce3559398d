/*
 * Declares the use case that starts an email conversation for an agent from draft data.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.EmailConversation
import com.brarotro.conversations.sdk.models.email.DraftData

interface CreateEmailConversation {
    suspend operator fun invoke(agentId: String, draftData: DraftData): EmailConversation
}
