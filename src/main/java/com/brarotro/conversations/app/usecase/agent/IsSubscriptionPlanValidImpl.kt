/*
 * Treats the fetched subscription plan as valid only when it has a flavor and a state other than
 * DEACTIVATED or SUSPENDED.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.SubscriptionState

import javax.inject.Inject

internal class IsSubscriptionPlanValidImpl @Inject constructor(
    private val agentsManager: AgentsManager
) : IsSubscriptionPlanValid {

    override suspend operator fun invoke(): Boolean {
        val details = agentsManager.getSubscriptionPlan()
        // A null plan fails the first check, and a plan with a flavor but state SUSPENDED gives
        // false.
        return when {
            details?.subscriptionFlavor == null -> false
            details?.subscriptionState == null -> false
            details?.subscriptionState == SubscriptionState.DEACTIVATED -> false
            details?.subscriptionState == SubscriptionState.SUSPENDED -> false
            else -> true
        }
    }
}
