/*
 * Loads a conversation's emails page by page from the email manager into the paging pipeline,
 * newest first. Refresh starts at offset 0, each append continues from the running count of emails
 * already fetched, and prepend stops at once. Each page is handed on with the creation time of its
 * last email for building chat items. A registered listener is told when a refresh finishes.
 */
package com.brarotro.conversations.sdk.ui.chat.email.paging

import android.util.Log
import timber.log.Timber
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.paging.ConversationEventsFetcher
import com.brarotro.conversations.sdk.ui.chat.list.paging.ConversationNotesFetcher
import com.brarotro.conversations.sdk.ui.chat.list.paging.PagingItemsOrdering
import kotlinx.coroutines.coroutineScope

@OptIn(ExperimentalPagingApi::class)
internal class EmailChatMediator(
    private val conversationId: String,
    internal val cache: EmailChatItemsCache,
    private val emailManager: EmailManager,
    internal val agentsManager: AgentsManager,
    messagesManager: MessagesManager,
    conversationsManager: ConversationsManager,
) : RemoteMediator<Int, ChatItem>() {

    fun interface OnChatLoadedListener {
        fun onChatLoaded()
    }

    private val sort = PagingItemsOrdering.DESC

    internal val eventsFetcher = ConversationEventsFetcher(conversationId, conversationsManager, sort)

    internal val notesFetcher = ConversationNotesFetcher(conversationId, messagesManager, sort)

    internal val draftsFetcher = DraftsFetcher(conversationId, emailManager, sort)

    /**
     * Running offset for APPEND: reset on REFRESH and grown by each page's size.
     */
    private var loadedEmailsCount = 0

    var onChatLoadedListener: OnChatLoadedListener? = null

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatItem>): MediatorResult {
        val pageSize = state.config.pageSize

        // Example with pageSize 20: refresh asks for offset 0 and gets 20 emails, so the count is
        // 20. The next append then asks for limit 20, offset 20. If that returns 7, the count
        // becomes 27 and paging ends because 7 < 20.
        val (limit, offset) = when (loadType) {
            LoadType.REFRESH -> Pair(pageSize, 0)
            // Prepend is answered as finished, so no earlier pages are ever requested.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> Pair(pageSize, loadedEmailsCount)
        }

        Timber.tag("EmailChatMediator")
        Timber.log(Log.ERROR, "fetch($loadType): limit = $limit, offset = $offset")

        try {
            if (loadType == LoadType.REFRESH) {
                loadedEmailsCount = 0
            }

            val emails = emailManager.emailsQuery(
                conversationId = conversationId,
                limit = limit,
                offset = offset,
            )

            loadedEmailsCount += emails.size
            // Only a short page ends paging, so a page of exactly pageSize always leads to one
            // more append.
            val endOfPaginationReached = emails.size < pageSize
            // coroutineScope makes load wait for any coroutines started in this block before it
            // reports success.
            coroutineScope {
                loadEmailChatItems(
                    emails = emails,
                    loadType = loadType,
                    isFirstResponse = endOfPaginationReached,
                    minTimestamp = emails.lastOrNull()?.createdAt
                )
            }

            // The listener fires only on refresh, after the page's items have been handed on;
            // appends never trigger it.
            if (loadType == LoadType.REFRESH) {
                onChatLoadedListener?.onChatLoaded()
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            return MediatorResult.Error(e)
        }
    }
}
