/*
 * Contract for updating an agent's time zone and language. Both arguments and the Boolean result
 * are nullable.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.TimeZone

interface UpdateAgentProfile {
  suspend operator fun invoke(agentId: String, timeZone: TimeZone?, language: Language?): Boolean?
}
