/*
 * Asks the agent service which of the given agents are available in one queue; ids are joined with
 * plain commas and no default prefix, and a missing map becomes empty.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class QueueAgentsAvailabilityLambda(
  private val client: AgentsManagerImpl,
  private val queueId: String,
  private val agentIds: Array<String>
) {
  suspend operator fun invoke(): Map<String, Boolean> {
    return (client.communicator as ApiCommunicator).agentService
      .getAvailabilitiesForQueue(queueId, agentIds.joinToString(separator = ","))
      .availabilityByAgentId ?: emptyMap()
  }
}
