/*
 * Resolves the agent's time zone from the numeric time zone id in their profile, falling back to
 * the device default.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.TimeZone
import java.time.ZoneId
import javax.inject.Inject

class GetAgentZoneIdImpl @Inject constructor(
    private val getAgent: GetAgent
) : GetAgentZoneId {

    override fun invoke(): ZoneId {
        // A null profile or id, or a zone string that is null or rejected by ZoneId.of, yields
        // systemDefault.
        return getAgent().userProfile?.timeZoneId?.toLong()
            ?.let { runCatching { ZoneId.of(TimeZone.getTimeZoneById(it)?.zoneId) }.getOrNull() }
            ?: ZoneId.systemDefault()
    }
}
