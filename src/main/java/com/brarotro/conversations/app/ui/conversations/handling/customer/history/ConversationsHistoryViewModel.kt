/*
 * Gives the screen a paged stream of a customer's conversation history, built from the history use
 * case and the current agent. The first call builds the stream and caches it in viewModelScope,
 * and later calls return that same stream.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.ui.conversations.BaseConversationViewModel
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.conversations.handling.GetConversationsHistory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ConversationsHistoryViewModel @Inject constructor(
    private val getConversationsHistory: GetConversationsHistory,
    private val getAgent: GetAgent,
    errorManager: ErrorManager
) : BaseConversationViewModel(errorManager, AnalyticsManager.Screen.CONVERSATIONS_HANDLING) {

    /**
     * Null until the first fetchConversations call, then holds the cached flow for the ViewModel's
     * lifetime.
     */
    private var conversations: Flow<PagingData<ConversationAdapterItem>>? = null

    fun fetchConversations(
        customerId: String, customerName: String?, conversationId: String
    ): Flow<PagingData<ConversationAdapterItem>> {
        // Once cached, the flow is reused and the arguments of later calls are ignored: calling
        // with customer "A" and then "B" still returns A's history. getAgent() runs only when the
        // flow is first built.
        return conversations ?: getConversationsHistory(
            customerId, customerName, conversationId, getAgent()
        ).cachedIn(viewModelScope)
            .also { conversations = it }
    }
}
