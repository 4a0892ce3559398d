package com.brarotro.conversations.sdk.ui.utils

import com.brarotro.conversations.common.managers.canReply
import com.brarotro.conversations.common.utils.rolePermissions
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

/**
 * Reads state from a ConversationGraphql. Getters read the conversation again on every call; a
 * null, empty or whitespace-only agentId counts as unassigned, as in the current-conversation manager.
 */
internal class GraphqlConversationRestrictionManagerImpl(
    private val conversation: ConversationGraphql,
    agent: Agent,
) : AbsConversationRestrictionManager(agent) {
    override val status: ConversationStatus?
        get() = conversation.status

    override val channel: ConversationChannel?
        get() = conversation.channel

    override val canReply: Boolean
        get() = agent.rolePermissions().canReply(conversation)

    override fun isUnassigned(): Boolean {
        return conversation.agentId.isNullOrBlank()
    }
}
