package com.brarotro.conversations.sdk.ui.chat.social.comments

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchAgentNames
import com.brarotro.conversations.sdk.ui.chat.social.paging.missingAgentNamesIds
import com.brarotro.conversations.sdk.ui.chat.social.paging.toChatItem

class RelatedCommentsPagingSource(
    private val postId: String,
    private val parentCommentId: String?,
    private val socialManager: SocialManager,
    private val agentsManager: AgentsManager
) : PagingSource<Int, ChatItem>() {

    /**
     * This method loads comments from the backend with raw data.
     * After loading the comments the method fetches the missing agent names.
     * @param params contains the key with the offset.
     * @return the result of data and metadata which will be loaded into the PagingData
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): LoadResult<Int, ChatItem> {
        // A null key yields Invalid rather than a first page, so every load must carry an offset;
        // the refresh key supplies 0.
        val offset = params.key ?: return LoadResult.Invalid()
        // Any failure from the query, including a thrown exception, becomes an Error result
        // instead of escaping the paging loader.
        val commentsPage = runCatching {
            socialManager.relatedCommentsQuery(postId, parentCommentId, params.loadSize, offset).orEmpty()
        }.getOrElse { return LoadResult.Error(it) }

        // Loading the agent names
        commentsPage.missingAgentNamesIds().fetchAgentNames(agentsManager)

        // Mapping the social comments so they are UI friendly
        val mappedSocialPosts = commentsPage.mapNotNull { node ->
            node.toChatItem(0)
        }

        // Paging only moves forward. A full page means more may follow: with offset 40 and
        // loadSize 20, a 20-item page gives nextKey 60, while a shorter page ends the list.
        return LoadResult.Page(
            data = mappedSocialPosts,
            prevKey = null,
            nextKey = (offset + params.loadSize).takeIf { commentsPage.size == params.loadSize })
    }

    /**
     * Refresh always restarts from offset 0, whatever position was on screen.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatItem>): Int {
        return 0
    }
}
