/*
 * Builds a paged stream of call-transfer agents with Jetpack Paging. On each load or reload, the
 * Pager asks its factory for a new CallTransferAgentsDataSource. The factory passes in the agents
 * manager, the current agent id, the queue id, the query and the feature-flag check.
 */
package com.brarotro.conversations.app.usecase.call

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferAgentsDataSource
import com.brarotro.conversations.app.usecase.agent.GetAgentId
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.CallTransferAgent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

internal class GetTransferCallAgentsImpl @Inject constructor(
  private val agentsManager: AgentsManager,
  private val getAgentId: GetAgentId,
  private val isFeatureFlagEnabled: IsFeatureFlagEnabled,
) : GetTransferCallAgents {
  override fun invoke(
    queueId: String?,
    query: String?
  ): Flow<PagingData<CallTransferAgent>> {
    return Pager(
      PagingConfig(pageSize = 20, initialLoadSize = 20),
      initialKey = 0,
      pagingSourceFactory = {
        CallTransferAgentsDataSource(agentsManager, getAgentId(), queueId, query, isFeatureFlagEnabled)
      }
    ).flow
  }

}
