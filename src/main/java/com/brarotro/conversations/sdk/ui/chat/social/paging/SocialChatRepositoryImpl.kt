/*
 * Serves a paged list of chat items for one social conversation. A Pager reads pages through the
 * cache's paging source factory, and the mediator, built around that same cache, loads remote data
 * into it. Each emitted page is then passed through mapWithConversation along with the agent and
 * the latest conversation. Inserts run inside cache transactions, and a conversation update stores
 * the new value before refreshing the cache.
 */
package com.brarotro.conversations.sdk.ui.chat.social.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
internal class SocialChatRepositoryImpl(
    sdk: ConversationsMobile,
    conversationId: String,
    agent: Agent,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val cache: SocialChatItemsCache = SocialChatItemsCache(workerDispatcher),
    private val mediator: SocialChatMediator = SocialChatMediator(
        conversationId,
        cache,
        sdk.social(),
        sdk.agents(),
        sdk.conversations()
    ),
) : SocialChatRepository {

    private val _conversationFlow = MutableStateFlow<ConversationGraphql?>(null)
    override val conversationFlow: StateFlow<ConversationGraphql?> =
        _conversationFlow.asStateFlow()

    override val replyCommentExists: StateFlow<Boolean> get() = cache.replyCommentExists

    /**
     * Non-message items are skipped, so with message tree levels [0, 1, 2] this is true, while [0,
     * 0] or a single message gives false.
     */
    override val hasParentComment: Boolean
        get() = cache.chatItems
            .filterIsInstance<ChatItem.Message>()
            .let { it.size >= 2 && it[0].treeLevel == 0 && it[1].treeLevel == 1 }

    override val mainCommentFlow: SharedFlow<SocialComment>
        get() = mediator.mainCommentFlow

    /**
     * The lambda reads conversationFlow.value at each call rather than capturing it once, so it is
     * null until updateConversation runs.
     */
    override val pagedDataFlow: Flow<PagingData<ChatItem>> = Pager(
        config = PagingConfig(pageSize = 20),
        initialKey = 0,
        remoteMediator = mediator,
        pagingSourceFactory = cache.pagingSourceFactory,
    ).flow.mapWithConversation(
        agentsManager = sdk.agents(),
        agent = agent
    ) { conversationFlow.value }

    override suspend fun insertMessage(message: ChatItem.Message) {
        cache.transaction { insertMessages(message) }
    }

    override suspend fun insertEvent(event: ChatItem.Event) {
        cache.transaction { insertEvents(event) }
    }

    /**
     * The value is set before the refresh, so anything reloaded by the refresh that calls the
     * lambda sees the new conversation.
     */
    override suspend fun updateConversation(conversation: ConversationGraphql) {
        _conversationFlow.value = conversation
        cache.transaction { refresh() }
    }

    override val chatLoadedSignalFlow: SharedFlow<Unit>
        get() = mediator.chatLoadedSignalFlow
}
