package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.FeatureFlagsData

internal class FetchFeatureFlagsLambda(private val `$caller`: ApiRequestManager,
        private val flags: FeatureFlagsData) {
    /**
     * The authService result is returned as is, without conversion.
     */
    suspend operator fun invoke(): Any? =
        `$caller`.communicator.authService.getConversationsFeatureFlags(flags)
}
