/*
 * Wraps the conversations manager's existing-conversation check in a cold Flow that emits one
 * AvailableChannel for the given sender, recipient and channel.
 */
package com.brarotro.conversations.app.use_case.conversations

import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckConversationExistsImpl(
    private val conversationsManager: ConversationsManager,
) : CheckConversationExists {

    override operator fun invoke(
        from: String,
        to: String,
        channel: MessageChannel
    ): Flow<AvailableChannel> {
        // Nothing runs until collection, each collection repeats the check, and an exception from
        // the manager reaches the collector.
        return flow {
            val result = conversationsManager.checkExistingConversation(from, to, channel)
            emit(result)
        }
    }
}
