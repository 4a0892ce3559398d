/*
 * Decides what the current agent may do with a conversation. canReply is the base rule, and
 * canUpdateConversation adds a status check. The forms, from-to and call checks build on
 * canUpdateConversation with further limits. The assignee check also admits unassigned
 * conversations and restricts access by queue.
 */
package com.brarotro.conversations.common.managers

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

internal class AgentPermissionManager(
    private val currentAgentId: String?,
    private val agentQueueIds: List<String>,
) : RolePermissionManager {
    /**
     * Needs a non-blank conversation id and a known current agent. The conversation must then be
     * assigned to that agent or be internal. Example: current agent a1 and a conversation assigned
     * to a2 on a non-internal channel gives false.
     */
    override fun canReply(conversationId: String?, agentId: String?, channel: ConversationChannel?): Boolean {
        return !conversationId.isNullOrBlank()
                && !currentAgentId.isNullOrBlank()
                && (currentAgentId == agentId || channel == ConversationChannel.INTERNAL)
    }

    override fun canUpdateConversation(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        return canReply(conversationId, agentId, channel) && status != ConversationStatus.CLOSED
    }

    override fun canUpdateConversationAssignee(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?,
        queueId: String?,
    ): Boolean {
        val canEdit = canUpdateConversation(
            conversationId = conversationId,
            agentId = agentId,
            channel = channel,
            status = status,
        )

        // An unassigned conversation that is not closed can be taken even if the agent may not
        // edit it. Unlike canEdit, this path does not need currentAgentId.
        val canTakeConversation =
            !conversationId.isNullOrBlank() && agentId == null && status != ConversationStatus.CLOSED

        // Example: an unassigned conversation in queue q2 on a non-internal channel, with
        // agentQueueIds [q1], gives false.
        return (canEdit || canTakeConversation) && (channel == ConversationChannel.INTERNAL || queueId == null || agentQueueIds.contains(
            queueId
        ))
    }

    override fun canUpdateConversationForms(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        return canUpdateConversation(conversationId, agentId, channel, status) && status != ConversationStatus.SOLVED
    }

    override fun canUpdateConversationFromTo(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        val canUpdateConversation = canUpdateConversation(conversationId, agentId, channel, status)
                && agentId != null
                && status != ConversationStatus.SOLVED

        // Because internal and social channels are excluded, the conversation must in effect be
        // assigned to the current agent.
        val isSocialChannelOrInternal = channel?.isSocial == true || channel == ConversationChannel.INTERNAL

        return canUpdateConversation && !isSocialChannelOrInternal
    }

    override fun canStartCall(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        return canUpdateConversation(conversationId, agentId, channel, status) && status != ConversationStatus.SOLVED
    }

}
