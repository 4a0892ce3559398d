/*
 * Declares the SDK's persisted state as read-write properties, plus a save/load pair of TOTP calls
 * keyed by username. The token passed to saveTotpToken is nullable, and its result covers both
 * saving and removal.
 */
package com.brarotro.conversations.sdk.internal.storage

import com.brarotro.conversations.sdk.internal.totp.TotpToken

/**
 * The SDK's persistent storage: device uuid, credentials, the ibsso token, cached feature flags and
 * atomic permissions, and the per-user TOTP tokens.
 */
interface StorageMarker {
    var uuid: String?
    var userName: String?
    var password: String?
    var rememberCredentials: Boolean
    var ibsso: String?
    var featureFlags: Set<String>?
    var atomicPermissions: Set<String>?

    /**
     * @return true if successfully saved/removed
     */
    fun saveTotpToken(token: TotpToken?, username: String): Boolean

    fun loadTotpToken(username: String): TotpToken?
}
