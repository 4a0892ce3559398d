/*
 * Reports whether transfer to any number is allowed, using the voice service configuration. A null
 * flag reads as false.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.ApiException
import com.squareup.moshi.JsonDataException

internal class IsTransferToAnyNumberEnabledCheck(
    private val owner: AgentsManagerImpl
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return try {
            // Comparing with true maps both false and null to false.
            val enabled = owner.communicator
                .voiceService.getTransferToAnyNumberEnabled()
                .transferToAnyNumberEnabled == true
            enabled
        } catch (error: Throwable) {
            // A missing endpoint or an unreadable config counts as enabled.
            val is404 = error is ApiException && error.httpCode == 404
            // For example, a 404 ApiException or a JsonDataException returns true, while a 500
            // ApiException or any other error is rethrown.
            val shouldFallBack = is404 || error is JsonDataException
            if (!shouldFallBack) {
                throw error
            }
            true
        }
    }
}
