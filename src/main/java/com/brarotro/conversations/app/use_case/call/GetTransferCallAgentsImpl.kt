/*
 * Builds a paged stream of agents that a call can be transferred to, filtered by queue and search
 * query.
 */
package com.brarotro.conversations.app.use_case.call

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brarotro.conversations.app.ui.call.transfer.CallTransferAgentsDataSource
import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import kotlinx.coroutines.flow.Flow
import com.brarotro.conversations.app.usecase.call.GetTransferCallAgents

class GetTransferCallAgentsImpl(
    private val agentsManager: AgentsManager
) : GetTransferCallAgents {

    /**
     * Pages and the first load both hold 20 agents, starting at key 0, and each invalidation gets
     * a fresh data source with the same queue and query.
     */
    override fun invoke(queueId: String?, query: String?): Flow<PagingData<Agent>> = Pager(PagingConfig(pageSize = 20, initialLoadSize = 20), initialKey = 0) {
        CallTransferAgentsDataSource(
            agentsManager,
            queueId,
            query
        )
    }.flow
}
