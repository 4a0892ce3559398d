/*
 * Runs a message search through MessagesRepo and returns its paged flow as is.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.repositories.MessagesRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchMessagesImpl @Inject constructor(
    private val messagesRepo: MessagesRepo,
) : SearchMessages {
    override operator fun invoke(searchTerm: String): Flow<PagingData<ConversationAdapterItem>> {
        // The sort argument is fixed to createdAt descending, so newest matches come first and
        // callers cannot pick another order.
        return messagesRepo.searchMessages(
            searchTerm,
            "createdAt:desc",
        )
    }
}
