/*
 * Null-object implementation of the start-conversation senders use case: invoking it always
 * returns an empty list and calls nothing else.
 */
package unnamed

import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSenders
import com.brarotro.conversations.app.models.ImprovedSender

/**
 * Start-conversation senders for agents who may not start conversations (no role, or a bot): none.
 */
internal class EmptyStartConversationSenders : GetStartConversationSenders {
    override suspend fun invoke(): List<ImprovedSender> = emptyList()
}
