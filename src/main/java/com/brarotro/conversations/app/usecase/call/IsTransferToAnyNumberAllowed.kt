package com.brarotro.conversations.app.usecase.call

/**
 * A null result means the permission is unknown to both the cache and the SDK.
 */
interface IsTransferToAnyNumberAllowed {

    /**
     * Checks if Transfer Call to any number is allowed for the agent.
     * It uses [SessionManager] as a local cache. Only if the flag is not set,
     * it fetches the SDK [AgentsManager] and updates the [SessionManager] cache.
     */
    suspend operator fun invoke(): Boolean?

    /**
     * Forces a refresh of the Transfer Call to any number permission.
     */
    suspend fun refresh()
}
