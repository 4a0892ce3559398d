/*
 * Contract for checking whether the subscription plan is usable.
 */
package com.brarotro.conversations.app.usecase.agent

interface IsSubscriptionPlanValid {
    suspend operator fun invoke(): Boolean
}
