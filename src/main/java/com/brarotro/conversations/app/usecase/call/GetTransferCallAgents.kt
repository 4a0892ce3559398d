/*
 * Contract for a paged flow of agents a call can be transferred to, filtered by an optional queue
 * id and query.
 */
package com.brarotro.conversations.app.usecase.call

import androidx.paging.PagingData

import com.brarotro.conversations.sdk.models.agent.CallTransferAgent

import kotlinx.coroutines.flow.Flow

fun interface GetTransferCallAgents {
  operator fun invoke(queueId: String?, query: String?): Flow<PagingData<CallTransferAgent>>
}
