package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Suspend action that asks the server to destroy the token and clears the stored token only after
 * a successful response.
 */
internal class TokenDestroyAction(
    private val manager: ApiRequestManager
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = (manager.communicator as ApiCommunicator).authService.destroyToken()
        if (response.isSuccessful) {
            // The server revoked the token, so the stored copy is cleared as well.
            val provider = manager.tokenProvider
            // Locking on the provider keeps the clear from interleaving with other code that syncs
            // on the same provider.
            synchronized(provider) {
                provider.updateIbsso(null)
            }
        }
    }
}
