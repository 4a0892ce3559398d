/*
 * Passes a name to ApiRequestManager.isFeatureFlagEnabled and returns that result unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class IsFeatureFlagContinuation(
    private val manager: ApiRequestManager
) {
    @Suppress("unused")
    suspend operator fun invoke(name: String) = manager.isFeatureFlagEnabled(name)
}
