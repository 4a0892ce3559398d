/*
 * Fetches the signed-in agent and stores it on the session manager before returning it, so the
 * session holds the latest fetch.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.app.usecase.agent.GetMe
import com.brarotro.conversations.app.managers.SessionManager

class GetMeImpl(
    private val agentsManager: AgentsManager,
    private val sessionManager: SessionManager
) : GetMe {

    override suspend fun invoke(): Agent {
        val me = agentsManager.getMe()
        sessionManager.agent = me

        return me
    }
}
