/*
 * Loads the queue assigned to a conversation by passing its queueId to the view model's
 * fetchAssignedQueue.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.common.models.CurrentConversation

internal suspend fun ConversationSetupViewModel.fetchAssignedQueueOf(
    conversation: CurrentConversation,
) {
    fetchAssignedQueue(conversation.queueId)
}
