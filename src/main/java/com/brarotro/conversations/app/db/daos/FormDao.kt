/*
 * Room access to cached forms: paged listing, optionally filtered by title, plus replacing
 * inserts, a lookup by id that returns null when missing, and a full clear.
 */
package com.brarotro.conversations.app.db.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarotro.conversations.app.db.entities.FormTable

@Dao
interface FormDao {

    @Query("DELETE FROM forms_table")
    suspend fun deleteAllForms()

    @Query("SELECT * FROM forms_table")
    fun getForms(): PagingSource<Int, FormTable>

    /**
     * query is the whole LIKE pattern, so callers add any % wildcards. Without them, the title
     * must match exactly, ignoring ASCII case.
     */
    @Query("SELECT * FROM forms_table WHERE title LIKE :query")
    fun getForms(query: String): PagingSource<Int, FormTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForm(vararg forms: FormTable)

    @Query("SELECT * FROM forms_table WHERE id = :formId")
    suspend fun getForm(formId: String): FormTable?
}
