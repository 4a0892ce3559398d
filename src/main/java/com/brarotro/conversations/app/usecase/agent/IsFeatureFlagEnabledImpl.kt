/*
 * Asks AuthManager about a feature flag by its beName and answers false unless the reply is true.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.agent.FeatureFlag

import javax.inject.Inject

internal class IsFeatureFlagEnabledImpl @Inject constructor(
    private val authManager: AuthManager
) : IsFeatureFlagEnabled {

    override suspend operator fun invoke(featureFlag: FeatureFlag): Boolean {
        // A null reply yields false.
        return authManager.isFeatureFlagEnabled(featureFlag.beName) == true
    }
}
