package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import kotlinx.coroutines.flow.Flow

interface MessagesRepo {

    /**
     * Results are paged; orderBy is optional and defaults to null.
     */
    fun searchMessages(
        searchTerm: String,
        orderBy: String? = null,
    ): Flow<PagingData<ConversationAdapterItem>>
}
