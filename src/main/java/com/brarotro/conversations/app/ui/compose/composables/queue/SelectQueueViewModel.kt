/*
 * View model for picking a queue: UI actions start a full queue fetch, a text search, or store the
 * chosen queue in state. Each search query is saved in state and emitted into one shared flow. Two
 * paging flows read from it: one searches the repository, the other filters the agent's own queues
 * plus a default queue in memory. The agent's queues are cached only after a successful load, and
 * every failure goes through ErrorManager and is sent as an Error event.
 */
package com.brarotro.conversations.app.ui.compose.composables.queue

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.usecase.agent.GetAgentId
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.app.utils.Constants
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SelectQueueViewModel @Inject constructor(
    private val queueRepo: QueueRepo,
    private val errorManager: ErrorManager,
    private val getAgentId: GetAgentId,
    private val getAgentQueues: GetAgentQueues
) : BaseComposeViewModel<SelectQueueContract.State, SelectQueueContract.Event, SelectQueueContract.Action>(SelectQueueContract.State()) {

    // Cached after the first successful load
    private var agentQueues: List<Queue>? = null

    // Only the latest query matters, older ones are dropped when the buffer is full
    private val queueQueryFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * flatMapLatest cancels the previous search when a new query arrives. The selected queue is
     * read from state at the moment a query is emitted, so SetQueue alone does not rerun the
     * search.
     */
    val allQueuesPagingDataFlow: Flow<PagingData<Queue>> =
        queueQueryFlow.flatMapLatest { queueRepo.searchQueues(it, viewState.value.queue) }
    /**
     * mapLatest also cancels an unfinished filter for an older query. The first query here
     * triggers the agent-queue load.
     */
    val agentQueuesPagingDataFlow: Flow<PagingData<Queue>> =
        queueQueryFlow.mapLatest { PagingData.from(filterAgentQueues(it)) }

    /**
     * A failure other than cancellation is reported and yields an empty list without caching, so
     * the next query tries again. Cancellation is rethrown so mapLatest can still cancel.
     */
    private suspend fun fetchAgentQueues(): List<Queue> {
        updateState { copy(queuesLoading = true) }
        val queues = runCatching {
            getAgentQueues(getAgentId())
        }.apply {
            onSuccess { agentQueues = it }
            onFailure {
                if (it is CancellationException) throw it
                handleError(it)
            }
        }.getOrElse { emptyList() }
        updateState { copy(queuesLoading = false) }
        return queues
    }

    /**
     * Only after a successful refresh is the current query re-emitted, which reloads both paging
     * flows.
     */
    private fun fetchQueues() {
        viewModelScope.launch {
            updateState { copy(queuesLoading = true) }
            runCatching {
                queueRepo.fetchQueues()
            }.onSuccess {
                searchQueues(viewState.value.queueQuery)
            }.onFailure(::handleError)
            updateState { copy(queuesLoading = false) }
        }
    }

    /**
     * Queues with a null name are dropped. An empty query keeps every named queue, because
     * contains("") is true.
     */
    private suspend fun filterAgentQueues(query: String): List<Queue> {
        return (getAgentQueues() + Constants.defaultQueue)
            .filter { it.name?.contains(query, ignoreCase = true) ?: false }
            .sortedBy { it.name }
    }

    private suspend fun getAgentQueues() = agentQueues ?: fetchAgentQueues()

    private fun handleError(throwable: Throwable) {
        val error = errorManager.handle(throwable, AnalyticsManager.Screen.CREATE_CONVERSATION)
        sendEvent { SelectQueueContract.Event.Error(error) }
    }

    /**
     * With replay set to 0, a query emitted while nothing collects the flow is not kept.
     */
    private fun searchQueues(query: String) {
        updateState { copy(queueQuery = query) }

        viewModelScope.launch {
            queueQueryFlow.emit(query)
        }
    }

    override fun processViewAction(action: SelectQueueContract.Action) {
        when (action) {
            is SelectQueueContract.Action.FetchQueues -> fetchQueues()
            is SelectQueueContract.Action.SearchQueues -> searchQueues(action.query)
            is SelectQueueContract.Action.SetQueue -> updateState { copy(queue = action.queue) }
        }
    }
}
