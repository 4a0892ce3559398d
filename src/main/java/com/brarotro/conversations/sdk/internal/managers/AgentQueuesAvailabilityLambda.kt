/*
 * Asks the agent service which queues one agent is available in, and returns an empty map when the
 * response has no availability map.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class AgentQueuesAvailabilityLambda(
  private val client: AgentsManagerImpl,
  private val agentId: String,
  private val queueIds: Array<String>,
) {
  suspend operator fun invoke(): Map<String, Boolean> {
    // A default entry always leads the queue list: ["q1","q2"] is sent as "default,q1,q2", and an
    // empty array still sends "default,".
    return (client.communicator as ApiCommunicator).agentService
      .getAvailabilitiesForAgent(
        agentId,
        queueIds.joinToString(separator = ",", prefix = "default,")
      ).availabilityByQueueId ?: emptyMap()
  }
}
