/*
 * Declares what a social chat repository exposes: paged chat items, the main comment and
 * load-finished flows, conversation state and single-item inserts. It also adds an extension that
 * post-processes a paging flow with conversation data. For each emitted PagingData, the extension
 * reads the current conversation and resolves the own agent's display name. It then stamps every
 * social message with that assignedTo value and an optional EDIT action.
 */
package com.brarotro.conversations.sdk.ui.chat.social.paging

import androidx.paging.PagingData
import androidx.paging.map
import com.brarotro.conversations.common.managers.canReply
import com.brarotro.conversations.common.utils.rolePermissions
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchAgentNames
import kotlinx.coroutines.flow.mapLatest

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SocialChatRepository {
    companion object {
        const val INITIAL_PAGE = 0
        const val PAGE_SIZE = 20
    }

    val pagedDataFlow: Flow<PagingData<ChatItem>>

    val hasParentComment: Boolean

    val mainCommentFlow: SharedFlow<SocialComment>

    val chatLoadedSignalFlow: SharedFlow<Unit>

    val conversationFlow: StateFlow<ConversationGraphql?>

    suspend fun updateConversation(conversation: ConversationGraphql)

    suspend fun insertMessage(message: ChatItem.Message)

    suspend fun insertEvent(event: ChatItem.Event)

    val replyCommentExists: StateFlow<Boolean>
}

/**
 * mapLatest cancels work on an older PagingData when a newer one arrives. The conversation lambda
 * is called again for each emission, so each page uses the latest conversation.
 */
internal fun Flow<PagingData<ChatItem>>.mapWithConversation(
    agentsManager: AgentsManager,
    hideActionButton: Boolean = false,
    agent: Agent? = null,
    conversation: () -> ConversationGraphql?,
): Flow<PagingData<ChatItem>> = mapLatest { pagingData ->
    val graphqlConversation = conversation()
    // Null when there is no conversation or agent id. Otherwise it is the agent's name, fetched
    // first if the name is unknown or blank, and it falls back to the raw id if the name is still
    // missing.
    val ownAgentId = graphqlConversation?.agentId
        ?.let { agentId ->
            // Load the agent's name first if it is not known yet
            if (AgentNameProvider.getAgentName(agentId).isNullOrBlank()) {
                setOf(agentId).fetchAgentNames(agentsManager)
            }
            AgentNameProvider.getAgentName(agentId) ?: agentId
        }

    // True only for a non-null agent whose role permissions allow replying in this conversation
    // and whose conversation status is neither CLOSED nor SOLVED.
    fun Agent?.canReply() =
        this?.rolePermissions()?.canReply(graphqlConversation) == true
                && graphqlConversation?.status !in listOf(
            ConversationStatus.CLOSED,
            ConversationStatus.SOLVED
        )

    // Lazy, so the permission check runs at most once per PagingData and only if a social item is
    // mapped.
    val canReplyToConversation: Lazy<Boolean> = lazy { agent.canReply() }

    // Editing needs reply rights, a MINE message and a non-blank id, so messages without a stored
    // id are never offered EDIT.
    val isOwnEditableMessage: (ChatItem.Message.Social) -> Boolean = { social ->
        canReplyToConversation.value && social.messageType == ChatMessageType.MINE && !social.id.isNullOrBlank()
    }

    // Every social item gets ownAgentId as its assignedTo; an existing action is kept, and EDIT is
    // added only for own editable messages unless actions are hidden.
    pagingData.map { item ->
        when (item) {
            is ChatItem.Message.Social -> item.copy(
                assignedTo = ownAgentId,
                action = if (hideActionButton) null
                else item.action ?: (ChatMessageAction.EDIT
                    .takeIf { isOwnEditableMessage(item) })
            )

            else -> item
        }
    }
}
