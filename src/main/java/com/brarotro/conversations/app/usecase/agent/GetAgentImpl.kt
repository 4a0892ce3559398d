/*
 * Returns the agent currently held by the session manager, read anew on each call.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.models.agent.Agent
import javax.inject.Inject

class GetAgentImpl @Inject constructor(private val sessionManager: SessionManager) : GetAgent {
    override operator fun invoke(): Agent = sessionManager.agent
}
