/*
 * Decides which conversation actions a supervisor may take, as a stateless singleton that
 * implements RolePermissionManager. Every check except canReply builds on canUpdateConversation,
 * which needs a non-blank conversation id and a status other than CLOSED. The other checks then
 * add their own conditions, such as excluding SOLVED. Results depend only on the arguments passed
 * in.
 */
package com.brarotro.conversations.common.managers

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

internal object SupervisorPermissionManager : RolePermissionManager {

    override fun canReply(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?
    ): Boolean {
        // Example: id "c1" with a null agentId passes only on the INTERNAL channel, while a blank
        // or null id fails whatever the other arguments are.
        return !conversationId.isNullOrBlank() &&
            (agentId != null || channel == ConversationChannel.INTERNAL)
    }

    override fun canStartCall(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        // A SOLVED conversation passes canUpdateConversation but fails here, and a CLOSED one
        // already fails the base check.
        return canUpdateConversation(
            conversationId = conversationId,
            agentId = agentId,
            channel = channel,
            status = status
        ) && status != ConversationStatus.SOLVED
    }

    override fun canUpdateConversation(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        // agentId and channel play no part here, so a supervisor may update an unassigned
        // conversation. A null status also passes, since only CLOSED is excluded.
        return !conversationId.isNullOrBlank() && status != ConversationStatus.CLOSED
    }

    override fun canUpdateConversationAssignee(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?,
        queueId: String?
    ): Boolean {
        // queueId is never consulted, so reassignment follows exactly the base update rule.
        return canUpdateConversation(
            conversationId = conversationId,
            agentId = agentId,
            channel = channel,
            status = status
        )
    }

    override fun canUpdateConversationFromTo(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        // A null channel passes the social check, since channel?.isSocial != true holds for
        // null. Only a known social channel or INTERNAL blocks the change, and agentId must be
        // set.
        return canUpdateConversation(
            conversationId = conversationId,
            agentId = agentId,
            channel = channel,
            status = status
        ) && agentId != null &&
            status != ConversationStatus.SOLVED &&
            channel?.isSocial != true &&
            channel != ConversationChannel.INTERNAL
    }

    override fun canUpdateConversationForms(
        conversationId: String?,
        agentId: String?,
        channel: ConversationChannel?,
        status: ConversationStatus?
    ): Boolean {
        // This is the same rule as canStartCall: the base update check plus a status other than
        // SOLVED.
        return canUpdateConversation(
            conversationId = conversationId,
            agentId = agentId,
            channel = channel,
            status = status
        ) && status != ConversationStatus.SOLVED
    }
}
