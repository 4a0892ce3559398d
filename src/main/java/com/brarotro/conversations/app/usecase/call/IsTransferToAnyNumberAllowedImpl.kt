/*
 * Decides whether the agent may transfer calls to any number, using the SessionManager flag as a
 * cache and asking AgentsManager only when that flag is null; refresh always overwrites the cached
 * flag with a fresh fetch.
 */
package com.brarotro.conversations.app.usecase.call

import androidx.compose.runtime.internal.StabilityInferred
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.AgentsManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class IsTransferToAnyNumberAllowedImpl @Inject constructor(
    private val agentsManager: AgentsManager,
    private val sessionManager: SessionManager
): IsTransferToAnyNumberAllowed {

    override suspend operator fun invoke(): Boolean? {
        // A cached false is returned as-is, because only null triggers the fetch; whatever the
        // fetch returns is stored before being returned.
        val transferToAnyNumberEnabled = sessionManager.isTransferToAnyNumberEnabled
            ?: agentsManager.isTransferToAnyNumberEnabled().also {
                sessionManager.isTransferToAnyNumberEnabled = it
            }

        return transferToAnyNumberEnabled
    }

    override suspend fun refresh() {
        sessionManager.isTransferToAnyNumberEnabled = agentsManager.isTransferToAnyNumberEnabled()
    }
}
