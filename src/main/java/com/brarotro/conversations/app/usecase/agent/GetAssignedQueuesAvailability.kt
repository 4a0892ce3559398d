/*
 * Declares a use case that lists the agent's queues with each one's availability.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.models.AssignedQueue

interface GetAssignedQueuesAvailability {

    suspend operator fun invoke(): List<AssignedQueue>
}
