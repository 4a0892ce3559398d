/*
 * Fetches conversations feature flags for the given FeatureFlagsData through the manager's auth
 * service and returns the result as Any?.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.FeatureFlagsData

internal class FetchFeatureFlagsLambda(private val manager: ApiRequestManager,
        private val flags: FeatureFlagsData) {
    suspend operator fun invoke(): Any? =
        manager.communicator.authService.getConversationsFeatureFlags(flags)
}
