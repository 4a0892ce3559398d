/*
 * Keeps a local store of agents in step with a remote agents manager and serves agents from that
 * store. The fetch methods pull one agent or a page of agents remotely and write them through the
 * insert methods. The get and flow methods read only the store and turn each row into an Agent
 * model. A failed remote call is logged and nothing is stored.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.app.db.daos.AgentDao
import com.brarotro.conversations.app.db.entities.AgentTable
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import timber.log.Timber

class AgentRepoImpl @Inject constructor(
    private val agentDao: AgentDao,
    private val agentsManager: AgentsManager,
) : AgentRepo {

    /**
     * The unnamed null fills the Agent constructor parameter that has no column in the table.
     */
    private fun AgentTable.toModel() = Agent(
        id = id,
        role = role,
        displayName = displayName,
        enabled = enabled,
        status = status,
        null,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

    /**
     * Requires a non-null id: a null id throws NullPointerException here, which fails the whole
     * insert.
     */
    private fun Agent.toTable() = AgentTable(
        id = id!!,
        role = role,
        displayName = displayName,
        enabled = enabled,
        status = status,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

    override suspend fun fetchAgent(id: String) {
        // The insert runs in onSuccess, outside runCatching, so a store failure is thrown to the
        // caller rather than logged.
        runCatching { agentsManager.getAgent(id) }.onSuccess {
            insert(it)
        }.onFailure {
            Timber.e(it.cause, "Failed to insert agent")
        }
    }

    override suspend fun fetchAgents(page: Int, limit: Int) {
        runCatching {
            agentsManager.getAgents(
                limit = limit.toLong(),
                page = page.toLong(),
            )
        }.onSuccess { result ->
            result.agents?.let { insert(it) }
        }.onFailure {
            Timber.e(it.cause, "Failed to insert agents")
        }
    }

    override suspend fun getAgent(id: String) = agentDao.getAgent(id)?.toModel()

    /**
     * Equal rows emitted in a row are dropped before mapping, so collectors see only real changes.
     */
    override fun getAgentFlow(id: String) = agentDao.getAgentFlow(id)
        .distinctUntilChanged()
        .map { it.toModel() }

    override suspend fun getAgents() = agentDao.getAgents()?.map { it.toModel() }

    override fun getAgentsFlow() = agentDao.getAgentsFlow().map { agents ->
        agents.map { agent ->
            agent.toModel()
        }
    }

    override suspend fun insert(agent: Agent) = agentDao.insert(agent.toTable())

    override suspend fun insert(agents: List<Agent>) = agentDao.insert(
        *agents.map { it.toTable() }.toTypedArray()
    )

    override suspend fun getAgents(page: Int, size: Int): List<Agent>? =
        agentDao.getAgents(page, size)?.map { it.toModel() }
}
