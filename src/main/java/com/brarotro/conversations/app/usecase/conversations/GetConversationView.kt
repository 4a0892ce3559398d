/*
 * Contract for a paged stream of conversation list items for a navigation drawer view, with an
 * optional query string.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import kotlinx.coroutines.flow.Flow

interface GetConversationView {
    suspend operator fun invoke(
        navDrawerView: NavDrawerView,
        query: String?
    ): Flow<PagingData<ConversationAdapterItem>>
}
