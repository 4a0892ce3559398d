package com.brarotro.conversations.sdk.ui.chat.list.paging

import java.time.OffsetDateTime
import androidx.paging.LoadType
import com.brarotro.conversations.sdk.models.DateTimeRange

internal abstract class TimestampBasedFetcher<T>(
    private val ordering: PagingItemsOrdering,
) {

    private var lastFetchedEventTimestamp: OffsetDateTime? = null

    abstract suspend fun fetchAll(filter: DateTimeRange? = null): List<T>

    private suspend fun fetchAllAfter(timestamp: OffsetDateTime): List<T> {
        val dateTimeRange = DateTimeRange(
            startDateTime = timestamp.toLocalDateTime(),
            endDateTime = null,
            startInclusive = ordering != PagingItemsOrdering.DESC,
            endInclusive = true,
        )
        return fetchAll(dateTimeRange)
    }

    private suspend fun fetchAllBefore(timestamp: OffsetDateTime): List<T> {
        val dateTimeRange = DateTimeRange(
            startDateTime = null,
            endDateTime = timestamp.toLocalDateTime(),
            startInclusive = true,
            endInclusive = ordering != PagingItemsOrdering.ASC,
        )
        return fetchAll(dateTimeRange)
    }

    private suspend fun fetchAllInRange(
        start: OffsetDateTime,
        end: OffsetDateTime,
    ): List<T> {
        val dateTimeRange = DateTimeRange(
            startDateTime = start.toLocalDateTime(),
            endDateTime = end.toLocalDateTime(),
            startInclusive = ordering != PagingItemsOrdering.DESC,
            endInclusive = ordering != PagingItemsOrdering.ASC,
        )
        return fetchAll(dateTimeRange)
    }

    suspend fun fetch(
        loadType: LoadType,
        endOfPaginationReached: Boolean,
        lastMessageTimestamp: OffsetDateTime? = null,
    ): List<T> {
        return when (loadType) {
            LoadType.REFRESH -> {
                when {
                    endOfPaginationReached -> {
                        fetchAll()
                    }

                    lastMessageTimestamp != null -> {
                        val fetched = when (ordering) {
                            PagingItemsOrdering.ASC -> fetchAllBefore(lastMessageTimestamp)
                            PagingItemsOrdering.DESC -> fetchAllAfter(lastMessageTimestamp)
                        }
                        lastFetchedEventTimestamp = lastMessageTimestamp
                        fetched
                    }

                    else -> {
                        lastFetchedEventTimestamp = null
                        emptyList()
                    }
                }
            }

            LoadType.APPEND -> {
                when {
                    endOfPaginationReached -> {
                        when (val lastFetched = lastFetchedEventTimestamp) {
                            null -> emptyList()
                            else -> when (ordering) {
                                PagingItemsOrdering.ASC -> fetchAllAfter(lastFetched)
                                PagingItemsOrdering.DESC -> fetchAllBefore(lastFetched)
                            }
                        }
                    }

                    lastFetchedEventTimestamp != null && lastMessageTimestamp != null -> {
                        val range = when (ordering) {
                            PagingItemsOrdering.ASC -> {
                                lastFetchedEventTimestamp!! to lastMessageTimestamp
                            }

                            PagingItemsOrdering.DESC -> {
                                lastMessageTimestamp to lastFetchedEventTimestamp!!
                            }
                        }
                        val fetched = fetchAllInRange(range.first, range.second)
                        lastFetchedEventTimestamp = lastMessageTimestamp
                        fetched
                    }

                    else -> {
                        lastFetchedEventTimestamp = lastMessageTimestamp
                        emptyList()
                    }
                }
            }

            LoadType.PREPEND -> emptyList()
        }
    }
}
