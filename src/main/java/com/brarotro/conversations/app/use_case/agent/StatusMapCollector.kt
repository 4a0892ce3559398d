/*
 * Lets a collector of statuses receive agents: each agent is passed on as its effective status, or
 * as INVISIBLE when that is null.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import kotlinx.coroutines.flow.FlowCollector

internal class StatusMapCollector(
    val collector: FlowCollector<AgentStatus>
) : FlowCollector<Agent> {
    override suspend fun emit(value: Agent) {
        val agentStatus = value.effectiveStatus ?: AgentStatus.INVISIBLE
        collector.emit(agentStatus)
    }
}
