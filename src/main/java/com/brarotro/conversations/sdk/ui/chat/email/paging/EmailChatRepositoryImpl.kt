/*
 * Builds a paged stream of chat items for one email conversation: a Pager reads pages from the
 * cache's paging source factory, while the mediator loads data through the SDK's email, agents,
 * messages and conversations services. The cache and its worker dispatcher are shared by both.
 * Every local write goes through a cache transaction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import unnamed.AppLogger

@OptIn(ExperimentalPagingApi::class)
internal class EmailChatRepositoryImpl(
    sdk: ConversationsMobile,
    conversationId: String,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val cache: EmailChatItemsCache = EmailChatItemsCache(workerDispatcher = workerDispatcher),
    private val mediator: EmailChatMediator = EmailChatMediator(
        conversationId,
        cache,
        sdk.email(),
        sdk.agents(),
        sdk.messages(),
        sdk.conversations()
    ),
) : EmailChatRepository {

    /**
     * The first load and each later page request 20 items, starting from key 0.
     */
    override val pagedDataFlow: Flow<PagingData<ChatItem>> = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        initialKey = 0,
        remoteMediator = mediator,
        pagingSourceFactory = cache.pagingSourceFactory,
    ).flow

    override suspend fun insertEvent(event: ChatItem.Event) =
        cache.transaction { insertEvents(event) }

    override suspend fun insertMessage(message: ChatItem.Message) =
        cache.transaction { insertMessages(message) }

    // Marks every inbound email up to and including the given message as unseen.
    override suspend fun markAsUnseen(messageId: String) {
        try {
            // Only inbound email messages are kept, in the cache's own order.
            val emailMessages = cache.chatItems
                .filterIsInstance<ChatItem.Message.Email>()
                .filterNot { it.isOutbound }

            val indexOfMessage = emailMessages.indexOfFirst { it.id == messageId }

            // An unknown id leaves the cache unchanged.
            if (indexOfMessage >= 0) {
                // For example, if the message is the third inbound email (index 2), items 0
                // through 2 are marked unseen.
                val sublist = emailMessages.subList(0, indexOfMessage + 1)
                    .map { it.markAsUnseen() }

                cache.transaction { insertMessages(sublist) }
            }
        } catch (ex: Throwable) {
            // Failures are logged and swallowed, so the caller is never told.
            AppLogger.error(e = ex, message = "Failed to update unseen emails in repository.")
        }
    }

    override suspend fun removeDraft(draft: ChatItem.Message.EmailDraft) =
        cache.transaction { removeMessage(draft) }

    override fun setOnChatLoadedListener(onChatLoaded: () -> Unit) {
        // Setting a listener replaces any earlier one.
        mediator.onChatLoadedListener = EmailChatMediator.OnChatLoadedListener { onChatLoaded() }
    }
}
