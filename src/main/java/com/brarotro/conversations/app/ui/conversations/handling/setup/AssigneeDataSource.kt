/*
 * Pages agents for an assignee picker from AgentsManager, keyed by a page index that starts at 0.
 * Each load fetches one page, filtered by the optional queue and name query, and drops the
 * logged-in agent from the server's results. On page 0, insertLoggedAgent puts that agent back at
 * the top when the channel is internal or its role and queue membership allow it. Queue membership
 * comes from GetAgentQueues and is cached in isAgentInQueue after the first successful lookup.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentRole

internal const val AGENTS_PER_PAGE = 20

internal class AssigneeDataSource(
    private val loggedAgent: Agent,
    private val agentsManager: AgentsManager,
    private val getAgentQueues: GetAgentQueues,
    private val query: String? = null,
    private val queueId: String? = null,
    private val isInternalChannel: Boolean,
) : PagingSource<Int, Agent>() {

    /**
     * Null means membership is not yet known. With no queueId the agent counts as in the queue, so
     * no lookup is made.
     */
    private var isAgentInQueue: Boolean? = if (queueId == null) true else null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Agent> {
        // A null key yields an empty page with no neighbours, which ends paging.
        val position = params.key ?: return LoadResult.Page(
            data = emptyList(),
            prevKey = null,
            nextKey = null
        )

        // find out which agent pages is supposed to be loaded
        val limit = params.loadSize.toLong()
        // The key is a page index passed as page, not an item offset.
        val offset = position

        return try {
            // Internal channels skip the lookup, because insertLoggedAgent ignores queue
            // membership for them.
            if (isAgentInQueue == null && !isInternalChannel) {
                val queues = getAgentQueues(loggedAgent.id ?: "")
                isAgentInQueue = queues.any { it.id == queueId }
            }

            val nextPage = agentsManager
                .getAgents(
                    queueIds = queueId?.let { listOf(it) },
                    displayName = query,
                    orderBy = "displayName",
                    limit = limit,
                    page = offset.toLong()
                )
                .agents
                ?: emptyList()

            // do not attempt to insert logged agent into the list if agent does not reside within the same queue
            // as the channel
            // The logged-in agent is left out of the server's page; insertLoggedAgent puts it back where allowed.
            val modifiedNextPage = nextPage.filter { it.id != loggedAgent.id }.insertLoggedAgent(offset).toMutableList()

            // Added after the logged agent is inserted, so the blank Agent() lands at index 0 and
            // the logged agent at index 1.
            if (position == 0 && query.isNullOrEmpty()) {
                modifiedNextPage.add(0, Agent())
            }

            LoadResult.Page(
                data = modifiedNextPage,
                prevKey = if (offset - 1 < 0) {
                    null
                } else {
                    offset - 1
                },
                nextKey = if (nextPage.size.toLong() == limit) {
                    offset + 1
                } else {
                    null
                }
            )
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }
    }

    private fun List<Agent>.insertLoggedAgent(
        position: Int,
    ): List<Agent> {
        val list = toMutableList()

        // With a query set, the logged agent is kept out unless its displayName contains the
        // query, ignoring case.
        if (!query.isNullOrEmpty() && loggedAgent.displayName?.contains(query, true) != true) {
            return list
        }

        if (isInternalChannel) {
            list.removeIf { it.id == loggedAgent.id }

            if (position == 0) {
                list.add(0, loggedAgent)
            }

            return list
        }

        // Agents need queue membership, while supervisors are always eligible.
        val canInsertLoggedAgent = (loggedAgent.role == AgentRole.AGENT && isAgentInQueue == true)
                || loggedAgent.role == AgentRole.SUPERVISOR

        if (canInsertLoggedAgent) {
            list.removeIf { it.id == loggedAgent.id }

            if (position == 0) {
                list.add(0, loggedAgent)
            }
        }

        return list
    }

    /**
     * Every refresh restarts from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Agent>): Int {
        return 0
    }
}
