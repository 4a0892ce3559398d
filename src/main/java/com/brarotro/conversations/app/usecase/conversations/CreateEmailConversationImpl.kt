/*
 * Creates a conversation for the agent, then a draft under its id from the draft data, and returns
 * both as one EmailConversation.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.EmailConversation
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.email.DraftData
import javax.inject.Inject

internal class CreateEmailConversationImpl @Inject constructor(
    private val emailManager: EmailManager,
    private val conversationsManager: ConversationsManager,
) : CreateEmailConversation {

    override suspend fun invoke(agentId: String, draftData: DraftData): EmailConversation {
        // Throws NullPointerException if the result's first value is null, so no draft is
        // attempted.
        val conversation =
            conversationsManager.createConversation(CreateConversationData(agentId), null).first!!
        // With no conversation id, no draft request is made and draft stays null.
        val draft = conversation.id?.let { emailManager.createDraft(it, draftData) }
        return EmailConversation(conversation = conversation, draft = draft)
    }
}
