/*
 * Lets the user pick a queue from a paged, searchable list. init loads the assigned queue in the
 * given scope and shows its name or a default label. When updates are allowed, it also attaches a
 * new paging adapter and a click handler that loads the unfiltered list. Dialog queries are
 * debounced and passed to updateDataSource, which replaces the previous load.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteField
import com.brarotro.conversations.sdk.models.queue.Queue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.QueueAdapter
import unnamed.QueueFieldDataProvider

class QueueAutocompleteField : AutocompleteField<Queue> {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Stays null until init creates it, so pages submitted before then are skipped by the safe
     * call.
     */
    var pagingAdapter: PagingDataAdapter<Queue, QueueAdapter.ViewHolder>? = null

    /**
     * The current load, kept so that the next query can cancel it.
     */
    private var dataSourceJob: Job? = null

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun updateDataSource(
        fieldDataProvider: QueueFieldDataProvider,
        scope: LifecycleCoroutineScope,
        assignedQueue: Queue?,
        query: String
    ) {
        // Cancelling first stops an older query's pages from reaching the adapter after newer
        // ones.
        dataSourceJob?.cancel()
        dataSourceJob = scope.launch {
            val flow = fieldDataProvider.getQueues(assignedQueue, query)
            // collectLatest abandons an older PagingData once the provider emits a newer one.
            flow.collectLatest {
                pagingAdapter?.submitData(it)
            }
        }
    }

    // Picking a queue in the list publishes it as the selected item
    private fun createAdapter(assignedQueue: Queue?): PagingDataAdapter<Queue, QueueAdapter.ViewHolder> =
        QueueAdapter(assignedQueue) { queue -> _selectedItem.e(queue) }

    fun init(
        fieldDataProvider: QueueFieldDataProvider,
        assignedQueueId: String?,
        isConversationUpdateAllowed: Boolean,
        scope: LifecycleCoroutineScope
    ) {
        scope.launch {
            dismissDialog()
            val assignedQueue = fieldDataProvider.getQueue(assignedQueueId)

            setText(assignedQueue?.name ?: context.getString(R.string.default_queue))
            if (isConversationUpdateAllowed) {
                // also stores the adapter so that updateDataSource can submit pages into it.
                showEditDialog(createAdapter(assignedQueue).also { pagingAdapter = it })
                setOnClickListener {
                    updateDataSource(fieldDataProvider, scope, assignedQueue, "")
                }
            } else {
                // With no listener, a read-only field never opens the list.
                setOnClickListener(null)
            }
            // With a 300 ms debounce, typing "ab" quickly loads once for "ab" rather than once for
            // "a" and again for "ab".
            dialog?.queryFlow?.debounce(300)?.onEach { query ->
                updateDataSource(fieldDataProvider, scope, assignedQueue, query)
            }?.launchIn(scope)
        }
    }
}
