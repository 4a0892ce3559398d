/*
 * Room access to cached tags: a paged, name-filtered list, inserts that skip existing keys, and a
 * full clear.
 */
package com.brarotro.conversations.app.db.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarotro.conversations.app.db.entities.TagTable

@Dao
interface TagDao {
    @Query("DELETE FROM tags_table")
    suspend fun deleteAllTags()

    /**
     * name is the whole LIKE pattern, so callers supply any %. Results are sorted
     * case-insensitively.
     */
    @Query("SELECT * FROM tags_table WHERE name LIKE :name ORDER BY LOWER(name) ASC")
    fun getTags(name: String): PagingSource<Int, TagTable>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTag(vararg tag: TagTable)
}
