/*
 * Yes-or-no permission checks for conversation actions. Queue changes also need the agent's queue
 * ids, and replying needs only the assigned agent's id.
 */
package com.brarotro.conversations.sdk.managers.agent

import com.brarotro.conversations.sdk.models.conversations.Conversation

interface RolePermissionManager {
    fun canUpdateConversationAssignee(conversation: Conversation): Boolean

    fun canUpdateConversationFromTo(conversation: Conversation): Boolean

    fun canUpdateConversationQueue(conversation: Conversation, agentsQueueIds: List<String>): Boolean

    fun canUpdateConversation(conversation: Conversation): Boolean

    fun canReply(assignedAgentId: String): Boolean

    fun canStartCall(conversation: Conversation): Boolean
}
