/*
 * RecyclerView holder for a placeholder row: unless a binding is passed in, it inflates its own
 * from the parent without attaching it, and bind starts the shimmer.
 */
package com.brarotro.conversations.app.ui.conversations.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowSkeletonLoadingBinding

class SkeletonLoadingViewHolder(
        parent: ViewGroup,
        private val binding: RowSkeletonLoadingBinding = RowSkeletonLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts the animation on the inflated root view, which holds all of this row's state.
     */
    fun bind() {
        binding.root.startShimmer()
    }
}
