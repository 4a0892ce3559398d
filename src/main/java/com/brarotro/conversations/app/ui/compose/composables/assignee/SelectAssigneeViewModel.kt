/*
 * Holds the state for picking an assignee and an optional queue, and turns search text into a
 * paged list of agents. Actions arrive through processViewAction. A search stores the query in
 * state and emits it into a shared flow. flatMapLatest then starts a new assignee request for each
 * query, cancelling the previous one and reading the logged agent and queue from state at that
 * moment. Setting a queue updates state and reruns the current query, so results follow the queue.
 */
package com.brarotro.conversations.app.ui.compose.composables.assignee

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeContract.Action
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeContract.Event
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeContract.State
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAssignees
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SelectAssigneeViewModel @Inject constructor(
    getAgent: GetAgent,
    private val getAssignees: GetAssignees,
) : BaseComposeViewModel<State, Event, Action>(
    State(
        loggedAgent = getAgent(),
    )
) {

    /**
     * The one-slot buffer with DROP_OLDEST means emit never suspends and only the newest pending
     * query is kept.
     */
    private val assigneeQueryFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Nothing loads until a first query is emitted, because a shared flow holds no initial value.
     * cachedIn keeps the loaded pages in viewModelScope for later collectors.
     */
    val assigneePagingDataFlow: Flow<PagingData<Agent>> = assigneeQueryFlow.flatMapLatest { query ->
        val loggedAgent = viewState.value.loggedAgent
        val selectedQueue = viewState.value.queue

        getAssignees(
            loggedAgent = loggedAgent,
            query = query,
            queueId = selectedQueue?.id,
            isInternalChannel = false
        )
    }.cachedIn(viewModelScope)

    override fun processViewAction(action: Action) {
        when (action) {
            is Action.SearchAssignees -> searchAssignees(action.query)
            is Action.SetAssignee -> updateState {
                copy(
                    assignee = action.agent
                )
            }

            is Action.SetQueue -> setQueue(action.queue)
        }
    }

    private fun searchAssignees(query: String) {
        updateState { copy(assigneeQuery = query) }
        viewModelScope.launch {
            assigneeQueryFlow.emit(query)
        }
    }


    private fun setQueue(queue: Queue?) {
        updateState { copy(queue = queue) }
        // The queue is written to state first, so the flatMapLatest block reads the new queue when
        // this query arrives.
        searchAssignees(viewState.value.assigneeQuery)
    }

}
