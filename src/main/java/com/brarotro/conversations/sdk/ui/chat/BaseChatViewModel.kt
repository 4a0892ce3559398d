package com.brarotro.conversations.sdk.ui.chat

import androidx.lifecycle.ViewModel
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import kotlinx.coroutines.flow.Flow

/**
 * Base ViewModel class that holds common properties and methods for chat view models.
 *
 * @property sdk Instance of the [ConversationsMobile] SDK.
 * @property conversationId The ID of the conversation.
 * @property agent The agent associated with the chat.
 */
abstract class BaseChatViewModel(
    val sdk: ConversationsMobile,
    val conversationId: String,
    val agent: Agent
): ViewModel() {

    /**
     * Returns a flow of updates for the conversation identified by conversationId, taken from the
     * SDK's conversations API. The ID is fixed when the view model is built, so a different
     * conversation needs a new view model instance.
     */
    val conversationSubscription: Flow<ConversationGraphql>
        get() = sdk.conversations().conversationSubscription(conversationId)
}
