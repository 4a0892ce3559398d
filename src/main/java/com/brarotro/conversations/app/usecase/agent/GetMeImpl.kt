/*
 * Fetches the current agent and records it on the session before returning it.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent

import javax.inject.Inject

internal class GetMeImpl @Inject constructor(
    private val agentsManager: AgentsManager,
    private val sessionManager: SessionManager
) : GetMe {

    /**
     * If getMe throws, nothing is assigned and the session keeps its earlier agent.
     */
    override suspend operator fun invoke(): Agent = agentsManager.getMe().also { agent ->
        sessionManager.agent = agent
    }
}
