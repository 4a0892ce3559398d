/*
 * Keeps a list at its top when rows are inserted at, or moved to, position 0 while the first
 * visible row is 0. It holds the RecyclerView only weakly, and releaseRecycler drops it so that
 * later callbacks return early.
 */
package com.brarotro.conversations.app.ui.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class ScrollToTopDataObserver(recycler: RecyclerView) : RecyclerView.AdapterDataObserver() {

    private var recyclerRef: WeakReference<RecyclerView>? = WeakReference(recycler)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val view = recyclerRef?.get() ?: return
        // The cast throws unless the list uses a LinearLayoutManager.
        val manager = view.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        // With non-negative positions, this holds only when row 0 is visible and rows were
        // inserted at 0. For example, 3 rows inserted at 0 scroll the list back to 0.
        if (firstVisible == 0 && firstVisible >= positionStart) {
            view.scrollToPosition(positionStart)
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        val view = recyclerRef?.get() ?: return
        val manager = view.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()

        // The first visible position is -1 when nothing is visible, so no scroll happens then.
        if (itemCount == 1 && toPosition == 0 && firstVisible >= toPosition) {
            view.scrollToPosition(toPosition)
        }
    }

    fun releaseRecycler() {
        recyclerRef?.clear()
        recyclerRef = null
    }

}
