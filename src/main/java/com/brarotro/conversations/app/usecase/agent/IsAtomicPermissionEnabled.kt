/*
 * Contract for checking whether one atomic permission is enabled.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.AtomicPermission

interface IsAtomicPermissionEnabled {
    suspend operator fun invoke(atomicPermission: AtomicPermission): Boolean
}
