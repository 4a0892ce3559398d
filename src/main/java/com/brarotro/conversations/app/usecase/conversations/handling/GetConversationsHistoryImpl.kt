/*
 * Loads paged conversation history from the repository and adjusts each emitted page so that
 * history entries show the caller's customer name. The repository gets only the customer id,
 * conversation id and agent. The name is applied afterwards, in the per-item mapping.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import androidx.paging.PagingData
import androidx.paging.map
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.HistoryConversationUi
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.sdk.models.agent.Agent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GetConversationsHistoryImpl @Inject constructor(
    private val conversationsRepo: ConversationsRepo
) : GetConversationsHistory {

    override operator fun invoke(
        customerId: String,
        customerName: String?,
        conversationId: String,
        agent: Agent
    ): Flow<PagingData<ConversationAdapterItem>> {
        // mapLatest cancels the transform of an earlier emission when a newer PagingData arrives.
        // PagingData.map only wraps the data, so the lambda runs item by item as pages load.
        return conversationsRepo.getConversationsHistory(customerId, conversationId, agent)
            .mapLatest { pagingData ->
                pagingData.map {
                    // History items take the given customer name when one is provided
                    if (it is HistoryConversationUi && customerName.isNullOrBlank().not()) {
                        it.copy(customerName = customerName)
                    } else {
                        it
                    }
                }
            }
    }
}
