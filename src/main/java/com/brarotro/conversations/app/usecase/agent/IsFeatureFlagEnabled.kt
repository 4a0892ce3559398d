/*
 * Contract for checking whether one feature flag is enabled.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.FeatureFlag

interface IsFeatureFlagEnabled {
    suspend operator fun invoke(featureFlag: FeatureFlag): Boolean
}
