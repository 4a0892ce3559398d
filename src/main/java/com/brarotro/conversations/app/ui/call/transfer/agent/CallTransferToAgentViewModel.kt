/*
 * Supplies a paged, searchable list of agents to transfer a call to. searchAgents pushes text into
 * a state flow, and each new value cancels the previous paging stream and starts a new one from
 * getTransferCallAgents. Stream errors go to the inherited handleError, and the result is cached
 * in viewModelScope so collectors share one paging stream.
 */
package com.brarotro.conversations.app.ui.call.transfer.agent

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferViewModel
import com.brarotro.conversations.app.usecase.call.GetTransferCallAgents
import com.brarotro.conversations.app.usecase.call.TransferCall
import com.brarotro.conversations.sdk.models.agent.CallTransferAgent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class CallTransferToAgentViewModel @Inject constructor(
    transferCall: TransferCall,
    errorManager: ErrorManager,
    private val getTransferCallAgents: GetTransferCallAgents
) : BaseCallTransferViewModel(transferCall, errorManager) {

    /**
     * This is read only when a query value is processed, so set it before the list is first
     * collected; a later change takes effect on the next search. A blank value is sent as null,
     * meaning no queue filter.
     */
    var queueId = ""

    private val agentQuery = MutableStateFlow("")
    /**
     * transformLatest drops the running stream when the query changes, so typing "an" then "ann"
     * keeps only the "ann" results. A blank query is also sent as null.
     */
    val agents: Flow<PagingData<CallTransferAgent>> = agentQuery.transformLatest { query ->
        emitAll(
            getTransferCallAgents(
                queueId.ifBlank { null },
                query.ifBlank { null }
            )
        )
    }.catch { handleError(it) }.cachedIn(viewModelScope)

    fun searchAgents(query: String) {
        agentQuery.value = query
    }
}
