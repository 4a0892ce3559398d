package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.SubscriptionPlan

/**
 * Represents a request to fetch the agent's subscription plan.
 *
 */
internal class SubscriptionPlanRequest(private val sessionManager: AgentsManagerImpl) : suspend () -> SubscriptionPlan {

    /**
     * Nothing is cached here, so each invocation reaches the agent service again.
     */
    override suspend fun invoke(): SubscriptionPlan {
        return sessionManager.communicator
            .agentService.getSubscriptionPlan()
    }
}
