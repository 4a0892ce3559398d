/*
 * Contract for a paged flow of conversation list items related to one conversation id.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import kotlinx.coroutines.flow.Flow

interface GetConversationsRelated {
    operator fun invoke(conversationId: String): Flow<PagingData<ConversationAdapterItem>>
}
