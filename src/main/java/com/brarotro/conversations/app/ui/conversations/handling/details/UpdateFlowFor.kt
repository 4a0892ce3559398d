/*
 * Wraps one conversation update in a cold flow that emits the updated conversation once.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.common.models.CurrentConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun updateFlowFor(
    updateFlow: suspend (CurrentConversation) -> CurrentConversation,
    conversation: CurrentConversation,
): Flow<CurrentConversation> {
    // Nothing runs until the flow is collected, and each new collection runs the update again.
    return flow {
        emitUpdatedConversation(updateFlow, conversation)
    }
}
