/*
 * Contract for toggling an agent's availability in one queue, with agentId optional.
 */
package com.brarotro.conversations.app.usecase.agent

interface ChangeQueueAvailability {
    suspend operator fun invoke(queueId: String, availability: Boolean, agentId: String? = null)
}
