/*
 * Feeds the fragment's view-model paging stream into a PagingDataAdapter, collecting only while
 * the fragment's view lifecycle is active.
 */
package com.brarotro.conversations.sdk.ui.views

import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest

class PagingDataCollector(
    private val fragment: AbsSelectOptionDialogFragment,
    private val adapter: PagingDataAdapter<Any, RecyclerView.ViewHolder>,
) {
    /**
     * Suspends until its coroutine is cancelled. It needs viewLifecycleOwner, so it must run only
     * while the fragment has a view. collectLatest cancels an unfinished submitData when a newer
     * PagingData arrives.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel
        viewModel.data.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle).collectLatest {
            adapter.submitData(it)
        }
    }
}
