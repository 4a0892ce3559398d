/*
 * Use-case contract for reading one "my work" conversation by id, which may come back null, and
 * for changing its channel.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.MyWorkConversationUi
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

interface MyWorkConversations {
    suspend operator fun get(conversationId: String): MyWorkConversationUi?
    suspend fun updateChannel(conversationId: String, conversationChannel: ConversationChannel)
}
