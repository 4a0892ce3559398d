/*
 * Denies every conversation action for a role that is not recognised. Each RolePermissionManager
 * check returns false whatever is passed, so no combination of conversation id, agent, channel,
 * status or queue can grant access.
 */
package com.brarotro.conversations.common.managers

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

internal object UnknownPermissionManager : RolePermissionManager {

    override fun canReply(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?
    ): Boolean {
        // Replying is refused even for INTERNAL conversations that have an agent set.
        return false
    }

    override fun canStartCall(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        return false
    }

    override fun canUpdateConversation(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        // The other checks in this object return false outright rather than delegating to this
        // one, so each denial stands on its own.
        return false
    }

    override fun canUpdateConversationAssignee(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?,
        queueId: String?
    ): Boolean {
        return false
    }

    override fun canUpdateConversationFromTo(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        return false
    }

    override fun canUpdateConversationForms(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        return false
    }
}
