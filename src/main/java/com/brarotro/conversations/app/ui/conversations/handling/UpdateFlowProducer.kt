/*
 * Wraps a suspending update in a cold flow that runs it only when collected and emits its single
 * result.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun updatedConversationFlow(
    conversation: Conversation,
    updateFlow: suspend (Conversation) -> Conversation,
): Flow<Conversation> = flow {
    emit(updateFlow(conversation))
}
