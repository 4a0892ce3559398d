/*
 * Room access to cached queues: paged listing with an optional name filter, inserts that keep
 * existing rows, and a full clear.
 */
package com.brarotro.conversations.app.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarotro.conversations.app.db.entities.QueueTable

@Dao
interface QueueDao {
    /**
     * offset counts pages, not rows: limit 10 with offset 3 skips 30 rows. The name overload
     * matches the text anywhere in the name.
     */
    @Query("SELECT * FROM queue_table LIMIT :limit OFFSET (:offset*:limit) ")
    suspend fun getQueues(limit: Long, offset: Long): List<QueueTable>?

    @Query("SELECT * FROM queue_table WHERE name LIKE '%' || :name || '%' LIMIT :limit OFFSET (:offset*:limit) ")
    suspend fun getQueues(name: String, limit: Long, offset: Long): List<QueueTable>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertQueues(vararg queue: QueueTable)

    @Query("DELETE FROM queue_table")
    suspend fun deleteAllQueues()
}
