/*
 * Non-suspending contract that returns a flow of paged conversation history items for a customer,
 * given the current conversation and agent, with an optional customer name.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.sdk.models.agent.Agent
import kotlinx.coroutines.flow.Flow

interface GetConversationsHistory {
    operator fun invoke(
        customerId: String,
        customerName: String?,
        conversationId: String,
        agent: Agent
    ): Flow<PagingData<ConversationAdapterItem>>
}
