/*
 * Serves as the footer of a paging adapter. Paging asks displayLoadStateAsItem whether the footer
 * row exists, so only Loading shows the skeleton row, while NotLoading and Error remove it.
 */
package com.brarotro.conversations.app.ui.conversations.list

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * Footer of the conversation lists: a shimmering skeleton row while the next page is loading, and
 * nothing otherwise.
 */
class SkeletonLoadStateAdapter : LoadStateAdapter<SkeletonLoadingViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): SkeletonLoadingViewHolder =
        SkeletonLoadingViewHolder(parent)

    override fun onBindViewHolder(holder: SkeletonLoadingViewHolder, loadState: LoadState) {
        // Every bind is the same whatever the state, as the holder only ever shows the skeleton.
        holder.bind()
    }
}
