/*
 * Builds one Paging page from StaticListPagingSource's in-memory list. The key (0 when absent) and
 * the load params give an inclusive index range. That range is sliced from dataList, made into a
 * Page with neighbouring keys and item counts, and logged.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

import androidx.paging.PagingSource.LoadParams
import unnamed.AppLogger
import timber.log.Timber
import androidx.paging.PagingSource.LoadResult

    class LoadPageLambda(private val loadParams: LoadParams<Int>, private val source: StaticListPagingSource) {

        fun invoke(): LoadResult.Page<Int, Any> {
            val key = loadParams.key ?: 0
            val indexStart = source.computeIndexStart(loadParams, key)
            val indexEnd = source.computeIndexEnd(loadParams, key, indexStart)
            val loadedData = source.safeSlice(source.dataList, indexStart..indexEnd)

            // With 10 items, indexStart 3 and indexEnd 5 give prevKey 2, nextKey 6, itemsBefore 3
            // and itemsAfter 4. An empty slice gets null for both keys.
            val loadResult = LoadResult.Page<Int, Any>(
                data = loadedData,
                prevKey = if (indexStart > 0 && loadedData.isNotEmpty()) indexStart - 1 else null,
                nextKey = if (indexEnd < source.dataList.lastIndex && loadedData.isNotEmpty()) indexEnd + 1 else null,
                itemsBefore = indexStart,
                itemsAfter = source.dataList.lastIndex - indexEnd)

            AppLogger.setTag(source.tag)
            // Priority 6 is the error level
            Timber.log(6, "load(${loadParams.javaClass.simpleName}): key = $key, indexStart = $indexStart, indexEnd = $indexEnd, loadedDataSize = ${loadedData.size}, prevKey = ${loadResult.prevKey}, nextKey = ${loadResult.nextKey}")
            return loadResult
        }
    }
