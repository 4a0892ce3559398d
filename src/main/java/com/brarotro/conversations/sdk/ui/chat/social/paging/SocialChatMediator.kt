/*
 * Loads one social conversation thread into a local chat cache for Paging. A refresh fetches the
 * main comment, its parent if there is one, and the first page of child comments. An append
 * fetches the next page of children by offset, and a prepend ends at once. Each load also fetches
 * conversation events up to the last comment's time, resolves missing agent names, converts
 * everything to chat items and writes them in one cache transaction. loadedCommentsCount and
 * parentCommentExists carry state from a refresh to later appends.
 */
package com.brarotro.conversations.sdk.ui.chat.social.paging

import androidx.paging.ExperimentalPagingApi
import timber.log.Timber
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.paging.ConversationEventsFetcher
import com.brarotro.conversations.sdk.ui.chat.list.paging.PagingItemsOrdering
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchAgentNames
import com.brarotro.conversations.sdk.ui.chat.list.paging.missingAgentNamesIds
import com.brarotro.conversations.sdk.ui.chat.list.paging.toChatItem

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow


@OptIn(ExperimentalPagingApi::class)
internal class SocialChatMediator(
    private val conversationId: String,
    private val cache: SocialChatItemsCache,
    private val socialManager: SocialManager,
    private val agentsManager: AgentsManager,
    private val conversationsManager: ConversationsManager,
) : RemoteMediator<Int, ChatItem>() {

    private val tag = "SocialChatMediator"
    /**
     * Counts child comments only, not the main or parent comment, so it can serve directly as the
     * append offset.
     */
    private var loadedCommentsCount = 0
    /**
     * Set by a refresh that finds a parent; every later load reads it to pick each comment's index
     * and the seen flag.
     */
    private var parentCommentExists = false
    private val eventsFetcher = ConversationEventsFetcher(conversationId, conversationsManager, PagingItemsOrdering.ASC)

    /**
     * Replay of one with DROP_OLDEST means emit never suspends and a late collector still gets the
     * latest main comment.
     */
    private val _mainCommentFlow =
        MutableSharedFlow<SocialComment>(
            1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val mainCommentFlow: SharedFlow<SocialComment> = _mainCommentFlow.asSharedFlow()

    // Signals that a refresh has finished loading the initial data
    private val _chatLoadedSignalFlow =
        MutableSharedFlow<Unit>(
            1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Built like the main comment flow, so a collector that subscribes after the refresh still
     * receives the last signal.
     */
    val chatLoadedSignalFlow = _chatLoadedSignalFlow.asSharedFlow()
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChatItem>
    ): MediatorResult {
        val pageSize = state.config.pageSize

        val limit: Int
        val offset: Int
        when (loadType) {
            LoadType.REFRESH -> {
                limit = pageSize
                offset = 0
            }

            LoadType.PREPEND -> {
                // Nothing to prepend
                return MediatorResult.Success(endOfPaginationReached = true)
            }

            LoadType.APPEND -> {
                limit = pageSize
                // Continues after the children already loaded: after a refresh that got 20
                // children, the first append asks for offset 20.
                offset = loadedCommentsCount
            }
        }

        Timber.tag(tag)
        Timber.log(6, "fetch($loadType): limit = $limit, offset = $offset")

        return try {
            // Fetch comments data
            val socialComments = mutableListOf<SocialComment>()
            var eventSubcommentsSeparator: ChatItem.Event? = null
            if (loadType == LoadType.REFRESH) {
                // Reset before the child query so the refresh starts again from offset 0.
                loadedCommentsCount = 0
                socialManager.mainCommentQuery(conversationId)?.run {
                    _mainCommentFlow.emit(this) // Announce main comment

                    parent?.let { parent ->
                        parentCommentExists = true
                        // The parent comment goes before the main comment
                        socialComments.add(parent)
                        // The separator event comes from the parent and is later put at the front
                        // of this load's events.
                        eventSubcommentsSeparator = parent.createSubcommentsEvent()
                    }

                    socialComments.add(this)
                }
            }

            // Add child comments
            val childComments = socialManager.childCommentsQuery(conversationId, limit, offset).orEmpty()
            // Only children are counted, because main and parent comments are not part of the
            // child query's paging.
            loadedCommentsCount += childComments.size
            socialComments.addAll(childComments)

            // Check if it's end of pagination
            val endOfPaginationReached = childComments.size < pageSize
            // Get events
            val after = socialComments.lastOrNull()?.createdAt
            val fetchedEvents = eventsFetcher.fetch(loadType, endOfPaginationReached, after)

            // Fetch agents id -> agent name map
            val agentNamesIdsChatItemMessages =
                socialComments.missingAgentNamesIds()
            val agentNamesIdsChatItemEvents =
                fetchedEvents.missingAgentNamesIds()
            // Ids from comments and events are merged so fetchAgentNames runs once per load.
            val agentNamesIdsChatItem = agentNamesIdsChatItemMessages + agentNamesIdsChatItemEvents
            agentNamesIdsChatItem.fetchAgentNames(agentsManager)

            // Transform to chat items
            val chatItemMessages =
                socialComments.mapIndexedNotNull { index, comment ->
                    val isSeen =
                        if (loadType == LoadType.REFRESH) {
                            // Only on refresh, and only for the main comment: index 1 when a
                            // parent was added first, otherwise index 0.
                            val isMainComment =
                                index == if (parentCommentExists) 1 else 0
                            isMainComment // The main comment follows the parent comment, if any
                        } else {
                            false
                        }

                    comment.toChatItem(
                        if (loadType == LoadType.REFRESH && parentCommentExists && index == 0 || !parentCommentExists) {
                            0
                        } else {
                            1
                        },
                        isSeen,
                    )
                }
            val chatItemEvents =
                fetchedEvents.mapNotNull { it.toChatItem() }
                    .toMutableList()
                    .apply {
                        eventSubcommentsSeparator?.let {
                            // Index 0 keeps the separator ahead of the fetched events.
                            add(0, it)
                        }
                    }

            // Commit transaction
            cache.transaction {
                if (loadType == LoadType.REFRESH) {
                    // Clearing sits inside the same transaction block as the inserts, so a refresh
                    // replaces the old items in one write.
                    clear()
                }

                insertMessages(chatItemMessages)
                insertEvents(chatItemEvents)
            }

            if (loadType == LoadType.REFRESH) {
                // Emitted only after the cache write, so collectors see the signal once the new
                // data is stored.
                _chatLoadedSignalFlow.emit(Unit)
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            // Any failure, from queries, name lookup or cache, becomes a Paging error and leaves
            // the counters as they were updated so far.
            MediatorResult.Error(e)
        }
    }
}
