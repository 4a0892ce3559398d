/*
 * Loads agents for a call transfer page by page from AgentsManager. Results are limited to active,
 * conferencable agents, optionally in a single queue and matching a display-name query, and sorted
 * by display name. Each load asks for loadSize agents at the zero-based page key, and the
 * neighbouring keys are derived from what comes back.
 */
package com.brarotro.conversations.app.ui.call.transfer

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.app.exceptions.AutocompleteDialogEmptyListException
import com.brarotro.conversations.app.exceptions.NoAvailableAgentsException
import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus

internal class CallTransferAgentsDataSource(
    private val agentsManager: AgentsManager,
    private val queueIds: String?,
    private val query: String?
) : PagingSource<Int, Agent>() {

    /**
     * Any refresh restarts from page 0 rather than near the last accessed position.
     */
    override fun getRefreshKey(state: PagingState<Int, Agent>) = PAGE_INDEX_INITIAL_VALUE

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Agent> {
        // A null key yields an empty page with no neighbours, which ends paging in that direction.
        val page = params.key ?: return LoadResult.Page(emptyList(), null, null)
        val pageSize = params.loadSize
        try {
            val paginatedAgents = agentsManager.getAgents(
                queueIds = queueIds?.let { listOf(it) },
                displayName = query,
                queueMembershipStatus = AgentStatus.ACTIVE,
                onlineStatus = AgentStatus.ACTIVE,
                isConferencable = true,
                limit = pageSize.toLong(),
                page = page,
                sort = "displayName"
            )
            if (page == PAGE_INDEX_INITIAL_VALUE && paginatedAgents.agents.isEmpty()) {
                // First page is empty. Handle as an error
                val throwable = if (query.isNullOrEmpty()) {
                    // Without a query, the empty result means no agent is available; with a query,
                    // only the typed search matched nobody.
                    NoAvailableAgentsException()
                } else {
                    AutocompleteDialogEmptyListException()
                }
                return LoadResult.Error(throwable)
            }
            // Example: page 0 with loadSize 20 returning 20 agents gives prevKey null and nextKey
            // 1; returning 7 agents would give nextKey null.
            return LoadResult.Page(
                data = paginatedAgents.agents,
                // Page index can't be less than zero
                prevKey = (page - 1).takeIf { it >= PAGE_INDEX_INITIAL_VALUE },
                // A further page is only expected after a full one
                nextKey = (page + 1).takeIf { paginatedAgents.agents.size == pageSize }
            )
        } catch (e: Throwable) {
            // Any exception from the request becomes an error result instead of propagating to the
            // pager.
            return LoadResult.Error(e)
        }
    }

    private companion object {
        const val PAGE_INDEX_INITIAL_VALUE = 0
    }
}
