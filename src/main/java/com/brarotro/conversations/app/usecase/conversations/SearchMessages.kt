/*
 * Use-case contract turning a search term into a paged stream of conversation list items.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import kotlinx.coroutines.flow.Flow

interface SearchMessages {
    operator fun invoke(searchTerm: String): Flow<PagingData<ConversationAdapterItem>>
}
