/*
 * Contract for changing the agent's status, exposed as a Flow of the resulting agent.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus

import kotlinx.coroutines.flow.Flow

interface ChangeAgentStatus {
    /**
     * The result is a Flow, so nothing runs until it is collected. It may emit null.
     */
    operator fun invoke(status: CustomAgentStatus): Flow<Agent?>
}
