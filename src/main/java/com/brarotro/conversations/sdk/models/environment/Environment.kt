package com.brarotro.conversations.sdk.models.environment

/**
 * Sealed, so only types in this module, such as Env and its cases, can implement it.
 */
sealed interface Environment {
    /**
     * Portal base URL
     */
    val portalBaseUrl: String

    /**
     * API base URL
     */
    val apiBaseUrl: String
}
