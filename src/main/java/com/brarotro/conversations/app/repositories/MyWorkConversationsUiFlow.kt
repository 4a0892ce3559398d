/*
 * Exposes a paging stream of conversation rows as a stream of adapter items built with the given
 * order option.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData

import com.brarotro.conversations.app.db.entities.ConversationTable
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.OrderOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyWorkConversationsUiFlow(
    private val flow: Flow<PagingData<ConversationTable>>,
    private val repo: ConversationsRepoImpl,
    private val orderOption: OrderOption,
) : Flow<PagingData<ConversationAdapterItem>> {

    /**
     * Each collection wraps the downstream collector in a new UiCollector and collects the
     * upstream flow through it.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ConversationAdapterItem>>) {
        flow.collect(MyWorkConversationsUiCollector(collector, repo, orderOption))
    }
}
