/*
 * Room access to queues that are offered as transfer targets. Both paged queries leave out the
 * caller's current queue and share one ordering. Inserts replace existing rows, and the table can
 * be cleared.
 */
package com.brarotro.conversations.app.db.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarotro.conversations.app.db.entities.TransferQueueTable

@Dao
interface TransferQueueDao {
    /**
     * Sort order: auto-assigning queues first, then active ones, then by name ignoring case. So an
     * inactive auto-assigning queue ranks above an active queue without auto-assignment.
     */
    @Query("SELECT * FROM transfer_queue_table WHERE queueId != :currentQueueId ORDER BY autoAssignmentEnabled DESC, active DESC, queueName COLLATE NOCASE ASC")
    fun getTransferQueues(currentQueueId: String): PagingSource<Int, TransferQueueTable>

    /**
     * Same filter and order as above, with the name text matched anywhere in queueName.
     */
    @Query("SELECT * FROM transfer_queue_table WHERE queueName LIKE '%' || :name || '%' AND queueId != :currentQueueId ORDER BY autoAssignmentEnabled DESC, active DESC, queueName COLLATE NOCASE ASC ")
    fun getTransferQueues(name: String, currentQueueId: String): PagingSource<Int, TransferQueueTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransferQueues(vararg queue: TransferQueueTable)

    @Query("DELETE FROM transfer_queue_table")
    suspend fun deleteAllTransferQueues()
}
