package com.brarotro.conversations.sdk.internal.managers

/**
 * Runs the task of the agents manager's [AgentsManagerImpl.meDelegate].
 */
internal class CoroutineScopeTask(
    private val sessionManager: AgentsManagerImpl,
) : suspend () -> Agent {

    /**
     * Each invocation calls load on the delegate, so any caching is up to the delegate.
     */
    override suspend fun invoke(): Agent =
        sessionManager.meDelegate.load()

}
