/*
 * Copies queues and transfer queues from QueuesManager into the local DAOs and serves them back as
 * lists or paged flows. A queue with no id is stored under the "default" sentinel id, because the
 * table mappers need a non-null id. Reading a Queue back turns that sentinel into null again.
 * searchQueues pages through queueDao with its own PagingSource, which pins the caller's assigned
 * queue to the top of the first page. searchTransferQueues instead uses paging sources returned by
 * the DAO, filtered by the current queue id, and clear empties both tables.
 */
package com.brarotro.conversations.app.repositories

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import com.brarotro.conversations.app.db.daos.QueueDao
import com.brarotro.conversations.app.db.daos.TransferQueueDao
import com.brarotro.conversations.app.db.entities.QueueTable
import com.brarotro.conversations.app.db.entities.TransferQueueTable
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.TransferQueue
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Sentinel id stored in place of a missing queue id; nullableDefaultId converts it back to null
 * when a QueueTable is read.
 */
private const val DEFAULT_QUEUE_ID = "default"
private const val PAGE_SIZE = 20
private const val INITIAL_PAGE = 0

class QueueRepoImpl @Inject constructor(
    private val queueManager: QueuesManager,
    private val queueDao: QueueDao,
    private val transferQueueDao: TransferQueueDao,
    @ApplicationContext private val context: Context
) : QueueRepo {

    override suspend fun fetchQueues() {
        val queues = queueManager.getQueues(limit = QUEUES_LIMIT, orderBy = "name:ASC")

        //Add default queue
        queueDao.insertQueues(
            QueueTable(
                id = DEFAULT_QUEUE_ID,
                name = context.getString(R.string.default_queue)
            )
        )
        // A null response or null list inserts nothing, but the default queue row above has
        // already been written.
        queues?.queues?.let {
            // The list is spread into the vararg insert; toTable throws if any server queue lacks
            // an id, and then none of this batch is inserted.
            queueDao.insertQueues(*it.map { queue -> queue.toTable() }.toTypedArray())
        }
    }

    override suspend fun fetchTransferQueues() {
        // Called once with the fixed arguments 999 and 0, so no further pages are requested.
        val queues = queueManager.getTransferQueues(999, 0)
        queues?.queues?.let {
            // A null queueId is replaced with the sentinel before toTable, whose non-null
            // assertion would otherwise throw.
            transferQueueDao.insertTransferQueues(*it.map { queue ->
                val adjustedQueue = if (queue.queueId == null) {
                    //Default queue
                    queue.copy(queueId = DEFAULT_QUEUE_ID)
                } else {
                    queue
                }
                adjustedQueue.toTable()
            }.toTypedArray())
        }

    }

    override suspend fun clear() {
        queueDao.deleteAllQueues()
        transferQueueDao.deleteAllTransferQueues()
    }

    override suspend fun getQueues(): List<Queue>? {
        // Uses the same fixed arguments, 999 and 0, as the transfer fetch; a row stored under the
        // sentinel id comes back with a null id.
        return queueDao.getQueues(999, 0)?.map {
            it.toModel()
        }
    }

    override fun searchQueues(query: String?, currentQueue: Queue?): Flow<PagingData<Queue>> {
        // The factory builds a fresh QueueDataSource each time Paging invalidates, and loading
        // starts at key 0.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE
            ),
            initialKey = INITIAL_PAGE,
            pagingSourceFactory = { QueueDataSource(query, currentQueue, queueDao) }
        ).flow
    }

    override fun searchTransferQueues(
        query: String?,
        currentQueueId: String?
    ): Flow<PagingData<TransferQueue>> {
        return Pager(
            config = PagingConfig(PAGE_SIZE),
            pagingSourceFactory = {
                val queueId = currentQueueId ?: DEFAULT_QUEUE_ID
                if(query.isNullOrEmpty()) {
                    transferQueueDao.getTransferQueues(queueId)
                } else {
                    transferQueueDao.getTransferQueues(query, queueId)
                }
            }
        ).flow.map { value: PagingData<TransferQueueTable> ->
            value.map { queue ->
                queue.toModel()
            }
        }
    }

    /**
     * Declared inner so it can call the outer class's private toModel extension.
     */
    inner class QueueDataSource(
        private val query: String? = null,
        private val assignedQueue: Queue?,
        private val queueDao: QueueDao
    ) : PagingSource<Int, Queue>() {

        /**
         * A refresh always restarts from the first page and ignores the anchor position.
         */
        override fun getRefreshKey(state: PagingState<Int, Queue>) = INITIAL_PAGE

        private fun adjustPositions(
            list: List<Queue>,
            currentPage: Int
        ): List<Queue> {
            val newList = list.toMutableList()
            assignedQueue?.let { queue ->
                if (query.isNullOrEmpty() || queue.name?.contains(query, true) ?: return newList) {
                    newList.removeIf { item ->
                        item.id == queue.id
                    }
                    if (currentPage == INITIAL_PAGE) {
                        newList.add(INITIAL_PAGE, queue)
                    }
                }
            }
            return newList
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Queue> {
            // A null key yields an empty page with no neighbours, which ends loading.
            val currentPage = params.key ?: return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )
            val loadSize = params.loadSize.toLong()

            return try {
                val list = (if(query.isNullOrEmpty()) {
                    queueDao.getQueues(loadSize, currentPage.toLong())
                } else {
                    queueDao.getQueues(query, loadSize, currentPage.toLong())
                }).orEmpty()
                // An empty result skips adjustPositions, so an empty page 0 does not get the
                // assigned queue inserted.
                val queueModels = if (list.isNotEmpty()) {
                    adjustPositions(list.map { it.toModel() }, currentPage)
                } else listOf()
                // nextKey is compared against the raw row count, not the adjusted list. Removing
                // the pinned queue therefore cannot end paging early: with loadSize 20, 20 rows
                // give key currentPage + 1, while 13 rows give null.
                LoadResult.Page(
                    data = queueModels,
                    prevKey = (currentPage - 1).takeIf { it >= 0 },
                    nextKey = if (list.size.toLong() == loadSize) currentPage + 1 else null
                )
            } catch (all: Throwable) {
                // A DAO failure is reported to Paging as an error state instead of being thrown to
                // the collector.
                return LoadResult.Error(all)
            }
        }
    }

    /**
     * The non-null assertion on id throws for a queue without an id.
     */
    private fun Queue.toTable(): QueueTable {
        return QueueTable(
            id = this.id!!,
            name = this.name,
            stickyAgentTimeoutDays = this.stickyAgentTimeoutDays,
            isAutoAssignmentEnabled = this.isAutoAssignmentEnabled,
            isStickyAutoAssignmentEnabled = this.isStickyAutoAssignmentEnabled,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt
        )
    }

    private fun TransferQueue.toTable(): TransferQueueTable {
        return TransferQueueTable(
            queueId = this.queueId!!,
            queueName = this.queueName,
            active = this.active,
            autoAssignmentEnabled = this.autoAssignmentEnabled
        )
    }

    private fun QueueTable.toModel(): Queue {
        return Queue(
            id = this.id.nullableDefaultId(),
            name = this.name,
            stickyAgentTimeoutDays = this.stickyAgentTimeoutDays,
            isAutoAssignmentEnabled = this.isAutoAssignmentEnabled,
            isStickyAutoAssignmentEnabled = this.isStickyAutoAssignmentEnabled,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt
        )
    }

    private fun TransferQueueTable.toModel(): TransferQueue {
        return TransferQueue(
            queueId = this.queueId,
            queueName = this.queueName,
            active = this.active,
            autoAssignmentEnabled = this.autoAssignmentEnabled
        )
    }

    /**
     * Inverse of the sentinel substitution made when queues are stored.
     */
    private fun String?.nullableDefaultId(): String? {
        return if (this == DEFAULT_QUEUE_ID) null else this
    }
}
