/*
 * Runs a suspending update on a conversation and emits its result to the current flow collector;
 * if the update throws, nothing is emitted.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.common.models.CurrentConversation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CurrentConversation>.emitUpdatedConversation(
    updateFlow: suspend (CurrentConversation) -> CurrentConversation,
    conversation: CurrentConversation,
) {
    emit(updateFlow(conversation))
}
