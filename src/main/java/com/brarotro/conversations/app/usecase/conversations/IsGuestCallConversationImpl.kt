/*
 * Decides whether a conversation is a guest call by querying its call-started, call-answered and
 * call-ended events and checking their metadata.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.EventType
import javax.inject.Inject
import timber.log.Timber

class IsGuestCallConversationImpl @Inject constructor(private val conversationsManager: ConversationsManager) : IsGuestCallConversation {

    override suspend fun invoke(convId: String): Boolean {
        // Only the first 50 events from offset 0 are inspected, and a failed query is logged and
        // gives false, as does missing metadata.
        return runCatching {
            conversationsManager.conversationEventsQuery(convId, 50, 0, null, listOf(EventType.CALL_STARTED, EventType.CALL_ANSWERED, EventType.CALL_ENDED))
        }.onFailure {
            Timber.e(it)
        }.getOrNull()?.any { it.metadata?.isGuestCall == true } == true
    }
}
