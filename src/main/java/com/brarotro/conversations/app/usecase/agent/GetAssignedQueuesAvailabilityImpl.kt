/*
 * Pairs each of the agent's queues with the agent's availability in it, and puts a locally built
 * default queue first. Availabilities come from one agents manager call, keyed by queue id.
 */
package com.brarotro.conversations.app.usecase.agent

import android.content.Context
import com.brarotro.conversations.app.models.AssignedQueue
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.queue.Queue
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetAssignedQueuesAvailabilityImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getAgent: GetAgent,
    private val getAgentQueues: GetAgentQueues,
    private val agentsManager: AgentsManager
) : GetAssignedQueuesAvailability {

    override suspend operator fun invoke(): List<AssignedQueue> {
        val agent = getAgent()

        val agentId = agent.id ?: ""

        val allQueues = getAgentQueues(agentId)

        // Queues without an id are left out of the request, so they end up marked unavailable.
        val queuesAvailabilityMap = agentsManager.getAvailabilitiesForAgent(agentId, allQueues.mapNotNull { it.id }.toTypedArray())

        val defaultQueue = Queue(
            "default",
            context.getString(R.string.default_queue),
        )

        // A queue whose id is null or missing from the map counts as unavailable. For queues A and
        // B with the map {A: true}, the result is default false, A true, B false.
        return mutableListOf<AssignedQueue>().apply {
            add(
                AssignedQueue(
                    queue = defaultQueue,
                    availability = defaultQueue.id?.let { id -> queuesAvailabilityMap[id] } ?: false
                )
            )
            allQueues.forEach { queue ->
                add(
                    AssignedQueue(
                        queue = queue,
                        availability = queue.id?.let { id -> queuesAvailabilityMap[id] } ?: false
                    )
                )
            }
        }
    }
}
