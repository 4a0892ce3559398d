/*
 * Hands out SessionManager's agent flow directly, so observers get that same StateFlow and not a
 * separate one.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.models.agent.Agent

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

internal class ObserveAgentImpl @Inject constructor(
    private val sessionManager: SessionManager
) : ObserveAgent {

    override operator fun invoke(): StateFlow<Agent?> = sessionManager.agentFlow
}
