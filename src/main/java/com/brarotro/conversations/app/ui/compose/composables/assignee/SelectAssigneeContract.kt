/*
 * Groups the event, state and action types for picking an assignee: actions set the queue or
 * assignee or carry a search query, State holds the resulting values, and Event reports failures
 * as CmError.
 */
package com.brarotro.conversations.app.ui.compose.composables.assignee

import androidx.compose.runtime.Immutable

import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class SelectAssigneeContract {

    sealed class Event: ViewEvent() {
        data class Error (val cmError: CmError) : Event()
    }

    /**
     * Only loggedAgent is required; queue and assignee default to null and the query to an empty
     * string.
     */
    @Immutable
    data class State (
        val loggedAgent: Agent,
        val queue: Queue? = null,
        val assignee: Agent? = null,
        val assigneeQuery: String = ""
    ) : ViewState()

    sealed class Action : ViewAction() {

        data class SetQueue(val queue: Queue?) : Action()
        data class SetAssignee(val agent: Agent?) : Action()
        data class SearchAssignees(val query: String) : Action()
    }
}
