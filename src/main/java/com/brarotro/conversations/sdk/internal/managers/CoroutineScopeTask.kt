package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.Agent

/**
 * Runs the task of the agents manager's [AgentsManagerImpl.getMeDelegate].
 */
internal class CoroutineScopeTask(
    private val sessionManager: AgentsManagerImpl,
) : suspend () -> Agent {

    /**
     * Each invocation calls getMe on the delegate, so any caching is up to the delegate.
     */
    override suspend fun invoke(): Agent =
        sessionManager.getMeDelegate.getMe()

}
