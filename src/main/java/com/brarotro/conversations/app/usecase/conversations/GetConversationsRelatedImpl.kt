/*
 * Injectable implementation that returns the repository's related-conversations paging flow for
 * the given id unchanged, adding no filtering, mapping or defaults of its own.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.repositories.ConversationsRepo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetConversationsRelatedImpl @Inject constructor(
    private val conversationsRepo: ConversationsRepo,
) : GetConversationsRelated {
    override operator fun invoke(conversationId: String): Flow<PagingData<ConversationAdapterItem>> {
        return conversationsRepo.getConversationsRelated(conversationId)
    }
}
