/*
 * Implements the profile update by passing the agent id, time zone and language straight to
 * AgentsManager.updateProfile. It returns the manager's nullable result unchanged and adds no
 * checks or defaults of its own.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.TimeZone

import javax.inject.Inject

internal class UpdateAgentProfileImpl @Inject constructor(
  private val agentsManager: AgentsManager,
) : UpdateAgentProfile {
  override suspend operator fun invoke(
    agentId: String,
    timeZone: TimeZone?,
    language: Language?,
  ): Boolean? = agentsManager.updateProfile(agentId, timeZone, language)
}
