/*
 * Declares the permission checks for acting on a conversation. Each check takes the conversation's
 * fields as nullable values and answers with a Boolean.
 */
package com.brarotro.conversations.common.managers

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

interface RolePermissionManager {
    /**
     * Replying is the only check that does not take the status.
     */
    fun canReply(conversationId: String?, agentId: String?, channel: ConversationChannel?): Boolean

    fun canUpdateConversation(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean

    /**
     * The only check that also takes the conversation's queue id.
     */
    fun canUpdateConversationAssignee(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?,
        queueId: String?
    ): Boolean

    fun canUpdateConversationForms(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean

    fun canUpdateConversationFromTo(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean

    /**
     * Takes the same parameters as the forms and from-to checks, so only the implementation tells
     * them apart.
     */
    fun canStartCall(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean
}
