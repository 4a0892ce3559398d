/*
 * Room access to the agents table: full and paged reads, replacing inserts, and Flows over the
 * whole table or one agent.
 */
package com.brarotro.conversations.app.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarotro.conversations.app.db.entities.AgentTable
import kotlinx.coroutines.flow.Flow

@Dao
interface AgentDao {

    @Query("SELECT * FROM AGENTS_TABLE")
    suspend fun getAgents(): List<AgentTable>?

    @Query("SELECT * FROM AGENTS_TABLE LIMIT :size OFFSET (:page*:size)")
    suspend fun getAgents(page: Int, size: Int): List<AgentTable>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg agent: AgentTable)

    @Query("SELECT * FROM AGENTS_TABLE")
    fun getAgentsFlow(): Flow<List<AgentTable>>

    /**
     * Returns null when no agent has this id.
     */
    @Query("SELECT * FROM AGENTS_TABLE WHERE id = :id")
    suspend fun getAgent(id: String): AgentTable?

    @Query("SELECT * FROM AGENTS_TABLE WHERE id = :id")
    fun getAgentFlow(id: String): Flow<AgentTable>
}
