/*
 * Reassigns this conversation through the conversations manager; a null agent sends a null agent
 * id, and a null conversation id becomes an empty string.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.Conversation

suspend fun Conversation.updateAssignee(
    agent: Agent?,
    conversationsManager: ConversationsManager
) = conversationsManager.assignConversation(id ?: "", agent?.id)
