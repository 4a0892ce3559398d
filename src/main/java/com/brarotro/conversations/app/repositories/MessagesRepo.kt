/*
 * Declares a paged message search returning adapter items, with an optional orderBy, and sets the
 * message page size to 20.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import kotlinx.coroutines.flow.Flow

internal const val MESSAGES_PAGE_SIZE = 20

interface MessagesRepo {

    fun searchMessages(
        searchTerm: String,
        orderBy: String? = null,
    ): Flow<PagingData<ConversationAdapterItem>>
}
