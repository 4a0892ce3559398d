/*
 * Declares access to agents as Flow streams for observing, suspend calls for one-off reads and
 * inserts, and fetch calls that return no value.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.models.agent.Agent
import kotlinx.coroutines.flow.Flow

interface AgentRepo {

    fun getAgentFlow(id: String): Flow<Agent?>

    fun getAgentsFlow(): Flow<List<Agent>>

    suspend fun getAgent(id: String): Agent?

    suspend fun getAgents(page: Int, size: Int): List<Agent>?

    suspend fun getAgents(): List<Agent>?

    suspend fun insert(agents: List<Agent>)

    suspend fun insert(agent: Agent)

    suspend fun fetchAgent(id: String)

    /**
     * Called with no arguments, it asks for page 0 with a limit of 20.
     */
    suspend fun fetchAgents(page: Int = 0, limit: Int = 20)

}
