/*
 * Declares a use case that exposes the agent's status as a stream.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.AgentStatus
import kotlinx.coroutines.flow.Flow

interface GetAgentStatus {

    operator fun invoke(): Flow<AgentStatus>
}
