/*
 * Exposes a single read-only ibsso value for code that needs the token.
 */
package com.brarotro.conversations.sdk.internal.providers

/**
 * Gives the current ibsso token; an empty string when there is none.
 */
interface ProviderHandle {
    val ibsso: String
}
