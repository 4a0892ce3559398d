/*
 * Loads every agent a call can be transferred to as one Paging page. It fetches the queue's agents
 * once and filters them by the name query. It then drops the current agent and, when the
 * queue-availability flag is on, any agent not marked available for the queue. It sorts what is
 * left. Both page keys are null, so paging stops after this single load.
 */
package com.brarotro.conversations.app.ui.call.transfer.agent

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CallTransferAgent
import com.brarotro.conversations.sdk.models.agent.FeatureFlag

const val CALL_TRANSFER_AGENTS_PER_PAGE = 20

class CallTransferAgentsDataSource(
    private val agentsManager: AgentsManager,
    private val currentAgentId: String,
    private val queueId: String?,
    private val query: String? = null,
    private val isFeatureFlagEnabled: IsFeatureFlagEnabled,
) : PagingSource<Int, CallTransferAgent>() {

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, CallTransferAgent> {
        return try {
            // The page and limit are fixed, and params is never read, so every load asks for the
            // same first 999 agents.
            val response = agentsManager.getAgentsForCallTransfer(
                queueId = queueId,
                page = 0,
                limit = 999
            )
            val result = response?.agents
            // A null response, a null agent list and an empty list all end paging with an empty
            // page, not an error.
            if (result.isNullOrEmpty()) {
                return LoadResult.Page(
                    data = listOf(),
                    prevKey = null,
                    nextKey = null,
                )
            }

            var filteredResult = if (query.isNullOrBlank()) {
                result
            } else {
                result.filter {
                    // When a query is set, agents with a null displayName never match; for
                    // example, the query "ann" keeps "Joanna".
                    it.displayName?.contains(query, ignoreCase = true) == true
                }
            }

            filteredResult = if (!isFeatureFlagEnabled(FeatureFlag.AGENT_QUEUE_AVAILABILITY)) {
                filteredResult.filter { it.id != currentAgentId }
            } else {
                // A null queueId and an empty queueId both look up availability for "default".
                val prettyQueueId = queueId?.ifEmpty { null } ?: "default"
                val queueAvailabilityMap = agentsManager.getAvailabilitiesForQueue(
                    queueId = prettyQueueId,
                    agentId = filteredResult.mapNotNull { it.id }.toTypedArray()
                ).filter { (_, availability) -> availability }
                filteredResult.filter {
                    it.id != currentAgentId && queueAvailabilityMap[it.id] == true
                }
            }

            // Sorted ascending, then reversed: active and assignable agents come first. Names are
            // sorted descending before the reversal, so within a group they run A to Z, with agents
            // without a name last.
            LoadResult.Page(
                data = filteredResult
                    .sortedWith(
                        compareBy<CallTransferAgent>(
                            { it.availability == AgentStatus.ACTIVE },
                            { it.isAssignableForCall == true },
                        ).thenByDescending(nullsLast()) { it.displayName }
                    )
                    .asReversed(),
                prevKey = null,
                nextKey = null,
            )
        } catch (e: Throwable) {
            // A failure from either manager call surfaces to Paging as an error result instead of
            // being thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CallTransferAgent>): Int {
        // Refresh uses key 0.
        return 0
    }
}
