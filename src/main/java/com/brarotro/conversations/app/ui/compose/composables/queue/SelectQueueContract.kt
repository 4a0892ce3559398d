/*
 * Groups the event, action and state types for choosing a queue. Actions carry a search text, a
 * chosen queue or a fetch request, events carry a CmError, and State holds the chosen queue, the
 * search text and a loading flag.
 */
package com.brarotro.conversations.app.ui.compose.composables.queue

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class SelectQueueContract {

    sealed class Event : ViewEvent() {

        data class Error(val cmError: CmError) : Event()
    }

    sealed class Action : ViewAction() {

        data class SearchQueues(val query: String) : Action()

        /**
         * The queue may be null, matching State's null default for queue.
         */
        data class SetQueue(val queue: Queue?) : Action()

        data object FetchQueues : Action()
    }

    /**
     * Compose may treat State as stable, so its properties should stay read-only.
     */
    @Immutable
    data class State(
        val queue: Queue? = null,
        val queueQuery: String = "",
        val queuesLoading: Boolean = false,
    ) : ViewState()
}
