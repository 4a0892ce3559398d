/*
 * Fetches the current agent and, when it has a user id, that user's profile. The profile's time
 * zone is recorded in the shared ZoneIdProvider before the agent is returned with the profile
 * attached.
 */
package com.brarotro.conversations.sdk.managers.agent

import com.brarotro.conversations.sdk.api.Communicator
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.utils.TimeZone
import com.brarotro.conversations.sdk.utils.ZoneIdProvider
import java.time.ZoneId
import kotlinx.coroutines.coroutineScope

internal class GetMeDelegateImpl(
    private val zoneIdProvider: ZoneIdProvider,
    private val communicator: Communicator
) : GetMeDelegate {

    override suspend fun getMe(): Agent = coroutineScope {
        val agent = communicator.agentService.getMe()

        agent.userId?.let { userId ->
            communicator.agentService.getProfile(userId).let { profile ->
                val timezone: ZoneId? =
                    profile.timeZoneId?.let {
                        // An unmapped id or an invalid zone gives null rather than failing the
                        // call.
                        runCatching { ZoneId.of(TimeZone.timeZoneById(it)) }
                            .getOrNull()
                    }

                // Also called with null, whenever the profile had no zone or it could not be
                // parsed.
                zoneIdProvider.setZoneId(timezone)

                return@coroutineScope agent.copy(profile = profile)
            }
        }

        // Reached only when userId is null: the agent is returned as is and the zone provider is
        // left untouched.
        agent
    }
}
