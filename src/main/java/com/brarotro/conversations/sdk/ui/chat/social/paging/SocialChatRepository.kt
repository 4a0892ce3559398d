package com.brarotro.conversations.sdk.ui.chat.social.paging

import androidx.paging.PagingData

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the paged social chat items plus the main-comment and load-complete signals for one
 * conversation.
 */
internal interface SocialChatRepository {
    companion object {
        const val INITIAL_PAGE = 0
        /**
         * Item count requested per page; both refresh and append use it as the query limit.
         */
        const val PAGE_SIZE = 20
    }

    fun getPagedDataFlow(): Flow<PagingData<ChatItem>>

    fun getHasParentComment(): Boolean

    val mainCommentFlow: SharedFlow<SocialComment>

    val chatLoadedSignalFlow: SharedFlow<Unit>

    val conversationFlow: StateFlow<ConversationGraphql>

    suspend fun updateConversation(conversation: ConversationGraphql)

    suspend fun insertMessage(message: ChatItem.Message)

    suspend fun insertEvent(event: ChatItem.Event)

    val replyCommentExists: StateFlow<Boolean>
}
