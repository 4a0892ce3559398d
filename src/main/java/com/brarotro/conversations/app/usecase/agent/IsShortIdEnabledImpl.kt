/*
 * Answers whether shortId is enabled, using the SessionManager cache first and AgentsManager only
 * when nothing is cached.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.AgentsManager

import javax.inject.Inject

import timber.log.Timber

internal class IsShortIdEnabledImpl @Inject constructor(
    private val sessionManager: SessionManager,
    private val agentManager: AgentsManager,
) : IsShortIdEnabled {

    override suspend operator fun invoke(): Boolean {
        // A failed or null fetch gives false and caches nothing, so the next call fetches again.
        return sessionManager.isShortIdEnabled ?: fetchConfiguration() ?: false
    }

    /**
     * Thrown errors are logged and become null.
     */
    private suspend fun fetchConfiguration() = runCatching {
        agentManager.isShortIdEnabled()
    }.onSuccess { flag ->
        flag?.let { sessionManager.isShortIdEnabled = it }
    }.onFailure {
        Timber.tag(TAG).e("Failed to fetch shortId configuration.")
    }.getOrNull()

    companion object {
        private const val TAG = "IsShortIdEnabled"
    }
}
