/*
 * Converts each agent name in the response with the manager's converter, records its id and
 * display name in AgentNameProvider, and returns the converted list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentNamesData
import com.brarotro.conversations.sdk.providers.AgentNameProvider

internal class AgentNamesLambda(private val manager: AgentsManagerImpl) {

    suspend operator fun invoke(response: AgentNamesData) =
        response.agentNames.map { manager.agentConverter.toAgentName(it) }.onEach {
            AgentNameProvider.addAgentName(it.id, it.displayName)
        }
}
