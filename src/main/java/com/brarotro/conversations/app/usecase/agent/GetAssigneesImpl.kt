/*
 * Builds a paged stream of candidate assignees by wrapping AssigneeDataSource in a Pager. All
 * filtering and loading happen in that data source.
 */
package com.brarotro.conversations.app.usecase.agent

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeDataSource
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAssigneesImpl @Inject constructor(
    private val agentsManager: AgentsManager,
    private val getAgentQueues: GetAgentQueues
) : GetAssignees {

    override fun invoke(
        loggedAgent: Agent,
        query: String?,
        queueId: String?,
        isInternalChannel: Boolean
    ): Flow<PagingData<Agent>> {
        // Each page and the first load hold 20 items, and paging starts from key 0.
        return Pager(PagingConfig(pageSize = 20, initialLoadSize = 20), 0) {
            // The pager calls this factory for a fresh data source whenever it needs one, such as
            // after invalidation, and reuses the same arguments each time.
            AssigneeDataSource(
                loggedAgent,
                agentsManager,
                getAgentQueues,
                query,
                queueId,
                isInternalChannel
            )
        }.flow
    }
}
