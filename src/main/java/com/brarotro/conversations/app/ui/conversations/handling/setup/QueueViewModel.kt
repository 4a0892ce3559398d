/*
 * Supplies paged queue search results to an autocomplete screen: each query is passed together
 * with the current assignedQueue to SearchQueues, and the resulting flow is cached in the
 * ViewModel scope. assignedQueue must be set before createPagingDataFlow runs for it to affect
 * that search.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteViewModel
import com.brarotro.conversations.app.usecase.queues.SearchQueues
import com.brarotro.conversations.sdk.models.queue.Queue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class QueueViewModel @Inject constructor(
    private val searchQueues: SearchQueues,
) : AutocompleteViewModel<Queue>() {

    var assignedQueue: Queue? = null

    override fun onMenuClick(menuItem: MenuItem?) { /* no-op */ }

    override fun createPagingDataFlow(query: String): Flow<PagingData<Queue>> {
        return searchQueues(query, assignedQueue).cachedIn(viewModelScope)
    }
}
