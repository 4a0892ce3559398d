/*
 * Sets an agent's availability for one queue through the agent service, taking the communicator
 * from the agents manager. The call's result is discarded, so invoke returns Unit.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.agent.Availability

internal class SetAvailabilityAction(
    private val provider: AgentsManagerImpl,
    private val agentId: String,
    private val queueId: String,
    private val availability: Availability,
) {
    suspend operator fun invoke() {
        with(provider.communicator as ApiCommunicator) {
            agentService.setAvailability(agentId, queueId, availability)
        }
    }
}
