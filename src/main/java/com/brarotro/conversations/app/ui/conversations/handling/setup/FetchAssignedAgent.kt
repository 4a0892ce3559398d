/*
 * Loads the agent assigned to a conversation by passing its agentId to the view model's
 * fetchAssignedAgent.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.common.models.CurrentConversation

internal suspend fun ConversationSetupViewModel.fetchAssignedAgentOf(
    conversation: CurrentConversation,
) {
    fetchAssignedAgent(conversation.agentId)
}
