/*
 * Turns a flow of agents into a flow of their statuses by wrapping each downstream collector, so
 * the source is collected anew on every collect call.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusMapFlow(private val flow: Flow<Agent>) : Flow<AgentStatus> {
    override suspend fun collect(collector: FlowCollector<AgentStatus>) {
        flow.collect(
            StatusMapCollector(
                collector
            )
        )
    }
}
