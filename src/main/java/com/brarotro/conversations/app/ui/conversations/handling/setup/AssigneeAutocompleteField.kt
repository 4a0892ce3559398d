/*
 * Shows a conversation's assignee in an autocomplete field and, when editing is allowed, lets the
 * user pick another agent from a paged search list. init looks up the current agent, sets the text
 * and initials, then wires an AssigneeAdapter into the edit dialog along with a click listener.
 * Debounced search queries from the dialog feed updateDataSource, which restarts the paged agent
 * search and pushes each page into the shared adapter.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteField
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.Conversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AssigneeAdapter
import unnamed.AssigneeFieldClickListener
import unnamed.FieldDataProvider

class AssigneeAutocompleteField : AutocompleteField<Agent?> {

    /**
     * Set in init only when updates are allowed; while it is null, search results are collected
     * but never submitted.
     */
    private var adapter: PagingDataAdapter<AssigneeAdapter.Item, *>? = null

    /**
     * Holds the running search collection, so the next query can cancel it before starting its
     * own.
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
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun updateDataSource(
        fieldDataProvider: FieldDataProvider,
        scope: LifecycleCoroutineScope,
        loggedAgent: Agent,
        queueId: String?,
        query: String?
    ) {
        // Cancelling first keeps an older, slower query from submitting pages after a newer one.
        dataSourceJob?.cancel()
        dataSourceJob = scope.launch {
            // With collectLatest, a new PagingData emission cancels the pending submitData for the
            // previous one.
            fieldDataProvider.searchAgents(loggedAgent, queueId, query).collectLatest { adapter?.submitData(it) }
        }
    }

    fun init(
        fieldDataProvider: FieldDataProvider,
        conversation: Conversation,
        isConversationUpdateAllowed: Boolean,
        scope: LifecycleCoroutineScope,
        loggedAgent: Agent
    ) {
        scope.launch {
            dismissDialog()
            val agent = fieldDataProvider.findAgent(conversation.agentId)
            // If no agent matches conversation.agentId, the field shows the unassigned label
            // instead of a name.
            setText(agent?.displayName ?: context.getString(R.string.unassigned))
            setupInitials(
                displayName = agent?.displayName ?: "",
                backgroundTintResource = if (agent == null) {
                    R.color.cm_color_gray
                } else {
                    R.color.cm_color_astral_blue
                }
            )
            if (isConversationUpdateAllowed) {
                // Picking an item in the adapter forwards it to _selectedItem.
                showEditDialog(AssigneeAdapter(loggedAgent, agent) { _selectedItem.e(it) }.also { adapter = it })

                setOnClickListener(
                    AssigneeFieldClickListener(
                        this@AssigneeAutocompleteField,
                        fieldDataProvider,
                        scope,
                        loggedAgent,
                        conversation.queueId
                    )
                )
            } else {
                // Removing the listener makes the field read-only. The adapter is also left unset
                // here.
                setOnClickListener(null)
            }
            // Reload the assignee list once the typed search query settles
            dialog?.searchQuery?.debounce(300L)?.onEach { query ->
                updateDataSource(
                    fieldDataProvider = fieldDataProvider,
                    scope = scope,
                    loggedAgent = loggedAgent,
                    queueId = conversation.queueId,
                    query = query
                )
            }?.launchIn(scope)
        }
    }

    private companion object {
        const val NO_FLAGS = 0
    }
}
