package com.brarotro.conversations.app.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.sdk.managers.MessagesManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MessagesRepoImpl @Inject constructor(
    internal val messagesManager: MessagesManager
) : MessagesRepo {

    override fun searchMessages(
        searchTerm: String,
        orderBy: String?,
    ): Flow<PagingData<ConversationAdapterItem>> {
        // Each refresh calls the factory for a new MessagesSearchPagingSource, since a paging source
        // cannot be reused once invalidated. Paging starts at key 0.
        return Pager(
            config = PagingConfig(
                pageSize = MESSAGES_PAGE_SIZE
            ),
            initialKey = 0,
            pagingSourceFactory = { MessagesSearchPagingSource(this, searchTerm, orderBy) }
        ).flow
    }
}
