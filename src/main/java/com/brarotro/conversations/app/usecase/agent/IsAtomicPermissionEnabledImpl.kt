/*
 * Asks AuthManager whether an atomic permission is enabled, looking it up by its beName.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.agent.AtomicPermission

import javax.inject.Inject

internal class IsAtomicPermissionEnabledImpl @Inject constructor(
    private val authManager: AuthManager
) : IsAtomicPermissionEnabled {

    override suspend operator fun invoke(atomicPermission: AtomicPermission): Boolean {
        // Comparing with true turns a null answer into false, so an unknown permission reads as
        // disabled.
        return authManager.isAtomicPermissionEnabled(atomicPermission.beName) == true
    }
}
