/*
 * Creates an internal conversation by passing the data straight to the conversations manager and
 * returning its Message, with no checks or changes of its own.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.CreateInternalConversationData
import com.brarotro.conversations.sdk.models.messages.Message
import javax.inject.Inject

internal class CreateInternalConversationImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
) : CreateInternalConversation {

    override suspend fun invoke(data: CreateInternalConversationData): Message {
        return conversationsManager.createInternalConversation(data)
    }
}
