/*
 * Creates a conversation through the conversations manager inside a cold Flow and emits only the
 * first component of the manager's result.
 */
package com.brarotro.conversations.app.use_case.conversations

import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CreateConversationImpl(
    private val conversationsManager: ConversationsManager,
) : CreateConversation {
    override operator fun invoke(data: CreateConversationData): Flow<Conversation> {
        // Each collection of this flow calls createConversation again and so makes another
        // request.
        return flow {
            // The second argument is always null here, and the map below keeps only the result's
            // first value.
            val result = conversationsManager.createConversation(data, null)
            emit(result)
        }
            .map { it.first }
    }
}
