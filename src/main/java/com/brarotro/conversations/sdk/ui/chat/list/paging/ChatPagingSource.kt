/*
 * Serves a fixed in-memory list of chat items to Paging, using item offsets as page keys. Each
 * load runs on the worker dispatcher and records the list size. It then derives a limit and an
 * offset from the load type and key, slices the list without going out of range, and returns a
 * page with previous and next keys plus counts of the items before and after it. getRefreshKey
 * recentres a refresh around the scroll anchor.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

import androidx.paging.PagingSource
import timber.log.Timber
import androidx.paging.PagingState
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PagingSource] for chat list.
 *
 * @param items initial chat items to start from.
 * @param workerDispatcher dispatcher on which fetching from cache ([items]) will be executed.
 */
internal class ChatPagingSource(
    private val items: List<ChatItem>,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : PagingSource<Int, ChatItem>() {
    private val tag = "ChatPagingSource"

    /** number of items currently loaded in paging store */
    private val itemsCount = AtomicInteger(-1)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatItem> =
        withContext(workerDispatcher) {
            // The count is set to items.size on every load, so the initial -1 is replaced before
            // any page is built.
            loadFromCache(params, itemsCount.updateAndGet { items.size })
        }

    /** @return currently loaded [items], according to [LoadParams] */
    @Synchronized
    private fun loadFromCache(
        params: LoadParams<Int>,
        itemsCount: Int,
    ): LoadResult<Int, ChatItem> {
        val key = params.key ?: 0
        val limit = getLimit(params, key)
        val offset = getOffset(params, key, itemsCount)

        // The end index is inclusive, so offset + limit - 1 requests exactly limit items; for
        // example, offset 20 and limit 10 ask for indices 20..29.
        val loadedItems = safeSlice(source = items, start = offset, end = offset + limit - 1)
        val endIndex = offset + loadedItems.size
        // A next key is given only for a full page with items remaining; with 25 items, offset 20
        // and limit 10, only 5 items load and nextKey is null.
        val nextKey = endIndex.takeIf { loadedItems.isNotEmpty() && loadedItems.size >= limit && endIndex < itemsCount }
        // The previous key is this page's offset, from which a following Prepend subtracts its
        // load size.
        val prevKey = offset.takeIf { offset > 0 && loadedItems.isNotEmpty() }

        Timber.tag(tag).d(
            "load(${params.javaClass.simpleName}): key = $key, offset = $offset, limit = $limit, " +
                "itemsCount = $itemsCount, loadedItemsSize = ${loadedItems.size}, " +
                "prevKey = $prevKey, nextKey = $nextKey"
        )

        return LoadResult.Page(
            data = loadedItems,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = offset,
            itemsAfter = (itemsCount - endIndex).coerceAtLeast(0),
        )
    }

    /**
     * For example, anchor 50 with initialLoadSize 30 gives key 35, while anchor 10 would give -5,
     * which is clamped to 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatItem>): Int? {
        val initialLoadSize = state.config.initialLoadSize
        val anchorPosition = state.anchorPosition

        // Start the refreshed page half an initial load before the anchor position.
        val key = anchorPosition?.let { it - initialLoadSize / 2 }?.coerceAtLeast(0)

        Timber.tag(tag).d(
            """
            getRefreshKey(): initialLoadSize = $initialLoadSize, anchorPosition = $anchorPosition, key = $key
            """.trimIndent()
        )

        return key
    }

    override val jumpingSupported: Boolean
        get() = true

    private fun getLimit(
        params: LoadParams<Int>,
        key: Int,
    ) = if (params is LoadParams.Prepend) {
        // The limit is capped at the key so that a prepended page ends just before the key; for
        // example, key 5 and loadSize 10 give limit 5 at offset 0, loading indices 0..4.
        if (key >= params.loadSize) params.loadSize else key
    } else {
        params.loadSize
    }

    private fun getOffset(
        params: LoadParams<Int>,
        key: Int,
        mutableItemsCount: Int,
    ) = when (params) {
        is LoadParams.Prepend ->
            if (key < params.loadSize) {
                0
            } else {
                key - params.loadSize
            }
        is LoadParams.Append -> key
        is LoadParams.Refresh ->
            if (key >= mutableItemsCount) {
                // When a refresh key is at or past the end, the last loadSize items are loaded;
                // for example, 30 items, loadSize 10 and key 40 give offset 20.
                0.coerceAtLeast(mutableItemsCount - params.loadSize)
            } else {
                key
            }
    }

    /** Take slice of given list. Slice is taken in a safe way (indices are adjusted, so no exceptions is thrown). */
    @Synchronized
    private fun <T> safeSlice(
        source: List<T>,
        start: Int,
        end: Int,
    ): List<T> =
        if (start >= source.size) {
            emptyList()
        } else {
            // The end is clamped to the last index, so a short final page returns only the items
            // that exist.
            source.slice(start..end.coerceAtMost(source.size - 1))
        }
}
