/*
 * Contract for reading an agent's availability in one queue.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.Availability

interface GetQueueAvailability {
    suspend operator fun invoke(agentId: String, queueId: String): Availability
}
