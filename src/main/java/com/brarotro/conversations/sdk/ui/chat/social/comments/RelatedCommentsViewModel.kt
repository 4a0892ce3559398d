/*
 * Exposes a post's related comments as a Flow of PagingData: each loadComments call builds a Pager
 * that creates RelatedCommentsPagingSource instances, maps their pages with the conversation, and
 * caches the result in viewModelScope.
 */
package com.brarotro.conversations.sdk.ui.chat.social.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle
import com.brarotro.conversations.sdk.ui.chat.social.paging.mapWithConversation
import kotlinx.coroutines.flow.Flow

/**
 * With Paging's default initial load of three pages, the first request asks for 60 comments, and
 * the next offset is 60 only if all 60 arrive.
 */
private const val COMMENTS_PER_PAGE = 20

class RelatedCommentsViewModel(
    private val socialManager: SocialManager,
    private val agentsManager: AgentsManager,
    val chatListStyle: ChatListStyle,
    val relatedCommentsViewStyle: RelatedCommentsViewStyle,
    val conversation: ConversationGraphql?
) : ViewModel() {

    fun loadComments(
        postId: String,
        parentCommentId: String?
    ): Flow<PagingData<ChatItem>> {
        val pagingConfig = PagingConfig(pageSize = COMMENTS_PER_PAGE)
        // The factory must return a fresh source each time, because an invalidated PagingSource
        // cannot be reused.
        val pager = Pager(pagingConfig) {
            RelatedCommentsPagingSource(postId, parentCommentId, socialManager, agentsManager)
        }
        // cachedIn lets later collectors share the already loaded pages instead of querying again.
        return pager.flow.mapWithConversation(agentsManager, true) { conversation }.cachedIn(viewModelScope)
    }

    public override fun onCleared() {
        super.onCleared()
        RelatedCommentsVmFactory.clear()
    }
}
