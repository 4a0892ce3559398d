/*
 * Passes a name to ApiRequestManager.isAtomicPermissionEnabled and returns its result unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class IsAtomicPermissionContinuation(
    private val manager: ApiRequestManager
) {

    suspend operator fun invoke(name: String) = manager.isAtomicPermissionEnabled(name)
}
