package com.brarotro.conversations.sdk.ui.chat.list.paging

import androidx.paging.PagingSource

/**
 * Paging source factory that is capable of tracking it's generated sources.
 */
class InvalidatingPagingSourceFactory<Key : Any, Value : Any>(
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) : () -> PagingSource<Key, Value> {
    private val pagingSources = mutableListOf<PagingSource<Key, Value>>()

    /**
     * Invalidates all open sources and clears references to invalid ones.
     */
    fun invalidate() {
        // Iterates over a snapshot so the list can be changed afterwards without disturbing the
        // loop.
        pagingSources.toList().forEach { source ->
            if (!source.invalid) {
                source.invalidate()
            }
        }

        // Drops invalid sources, including ones invalidated elsewhere, so references do not pile
        // up across refreshes.
        pagingSources.removeAll { it.invalid }
    }

    /**
     * Create [PagingSource] by invoking the wrapped pagingSourceFactory.
     */
    override fun invoke(): PagingSource<Key, Value> {
        val pagingSource = pagingSourceFactory.invoke()
        // Registered before returning, so a later invalidate reaches this source too.
        pagingSources.add(pagingSource)
        return pagingSource
    }
}
