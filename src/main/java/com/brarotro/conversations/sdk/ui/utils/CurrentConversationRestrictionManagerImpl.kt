/*
 * Feeds a CurrentConversation into the shared restriction checks. Status and channel are read from
 * the conversation on each access, and reply permission comes from the agent's role permissions
 * applied to that conversation.
 */
package com.brarotro.conversations.sdk.ui.utils

import com.brarotro.conversations.common.managers.canReply
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.rolePermissions
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

internal class CurrentConversationRestrictionManagerImpl(
    private val conversation: CurrentConversation,
    agent: Agent,
) : AbsConversationRestrictionManager(agent) {
    override val status: ConversationStatus?
        get() = conversation.status

    override val channel: ConversationChannel?
        get() = conversation.channel

    override val canReply: Boolean
        get() = agent.rolePermissions().canReply(conversation)

    /**
     * A null, empty or whitespace-only agentId counts as unassigned.
     */
    override fun isUnassigned(): Boolean {
        return conversation.agentId.isNullOrBlank()
    }
}
