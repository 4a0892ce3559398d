/*
 * Shows AssignedQueue items in a RecyclerView, with AssignedQueuesAdapter() supplied as the item
 * comparer that ListAdapter uses when diffing submitted lists.
 */
package com.brarotro.conversations.app.ui.agent

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.models.AssignedQueue

class AssignedQueueAdapter(
    private val onRowClick: (String, Boolean) -> Unit
) : ListAdapter<AssignedQueue, RecyclerView.ViewHolder>(AssignedQueuesAdapter()) {

    /**
     * viewType is ignored, so every row uses AssignedQueueViewHolder, which the cast in
     * onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AgentProfileFragment.AssignedQueueViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AgentProfileFragment.AssignedQueueViewHolder).bind(getItem(position), onRowClick)
    }

}
