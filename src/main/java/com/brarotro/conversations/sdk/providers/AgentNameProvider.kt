/*
 * Keeps a process-wide map from agent id to display name, accessed through synchronized methods.
 * addAgentName ignores null or blank ids and names, and getAgentName returns null for unknown ids
 * and for blank stored names.
 */
package com.brarotro.conversations.sdk.providers

import java.util.LinkedHashMap

/**
 * Provides human-friendly agent names for an agent-id.
 */
object AgentNameProvider {

    // agentId to agentName
    @JvmField
    val agentNames = LinkedHashMap<String, String>()

    @Synchronized
    fun addAgentName(agentId: String?, agentName: String?) {
        if (!agentId.isNullOrBlank() && !agentName.isNullOrBlank()) {
            agentNames[agentId] = agentName
        }
    }

    @Synchronized
    fun getAgentName(agentId: String): String? =
        agentNames[agentId]?.takeIf { it.isNotBlank() }

}
