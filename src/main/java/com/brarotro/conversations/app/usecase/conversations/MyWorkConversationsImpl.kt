/*
 * Forwards both MyWorkConversations operations to ConversationsRepo with the same arguments.
 * Because get is an operator, callers can write myWorkConversations[id] inside a coroutine; a null
 * result comes straight from the repository, with no fallback or caching here.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.MyWorkConversationUi
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import javax.inject.Inject

class MyWorkConversationsImpl @Inject constructor(
    private val conversationsRepo: ConversationsRepo,
) : MyWorkConversations {

    override suspend operator fun get(
        conversationId: String,
    ): MyWorkConversationUi? {
        return conversationsRepo.getMyWorkConversation(
            conversationId,
        )
    }

    override suspend fun updateChannel(conversationId: String, conversationChannel: ConversationChannel) {
        conversationsRepo.updateMyWorkConversationChannel(
            conversationId,
            conversationChannel,
        )
    }
}
