package com.brarotro.conversations.sdk.ui.providers

import com.brarotro.conversations.sdk.models.PermissionResult

/**
 * Abstraction for asking the user for runtime permissions from suspending code.
 */
interface PermissionProvider {

    /**
     * Requests the given permissions and returns a set with their results.
     */
    suspend fun requestPermission(permissions: Array<String>): Set<PermissionResult>
}
