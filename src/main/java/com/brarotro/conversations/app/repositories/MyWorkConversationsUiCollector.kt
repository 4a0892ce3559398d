/*
 * Turns each database conversation row in a paging page into an adapter item before passing the
 * page downstream.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import androidx.paging.map

import com.brarotro.conversations.app.db.entities.ConversationTable
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.OrderOption

import kotlinx.coroutines.flow.FlowCollector

class MyWorkConversationsUiCollector(
    private val collector: FlowCollector<PagingData<ConversationAdapterItem>>,
    private val repo: ConversationsRepoImpl,
    private val orderOption: OrderOption,
) : FlowCollector<PagingData<ConversationTable>> {

    override suspend fun emit(value: PagingData<ConversationTable>) {
        // with(repo) makes the repository the receiver that toConversationUi needs, and each row
        // is converted with the same order option.
        collector.emit(value.map { table -> with(repo) { table.toConversationUi(orderOption) } })
    }
}
