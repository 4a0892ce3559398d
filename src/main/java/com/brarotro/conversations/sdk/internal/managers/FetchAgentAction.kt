/*
 * Loads the signed-in agent through the agent service and records its display name with
 * AgentNameProvider. When the agent has a user id, it also fetches that user's profile, stores the
 * resolved zone in the shared zone provider, and returns the agent with the profile attached.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.AgentNotExistsException
import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneConfig
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.TimeZone
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import java.time.ZoneId

internal class FetchAgentAction(private val manager: ManagerDependencies) {

    suspend operator fun invoke(): Agent {
        val agentService = (manager.communicator as ApiCommunicator).agentService
        val agent = try {
            agentService.getMe()
        } catch (ex: ApiException) {
            // Only the code "NOT FOUND" becomes AgentNotExistsException; any other ApiException is
            // rethrown unchanged.
            if (ex.code == "NOT FOUND") {
                throw AgentNotExistsException()
            } else {
                throw ex
            }
        }
        AgentNameProvider.addAgentName(agent.id, agent.displayName)
        // With a null userId the agent returns without a profile and the zone provider keeps its
        // earlier value.
        val userId = agent.userId ?: return agent
        val profile = agentService.getProfile(userId)
        // The zone becomes null, replacing any earlier value, when the id is absent, TimeZone has
        // no match, or ZoneId.of throws.
        val zoneId = profile.timeZoneId
            ?.let { runCatching { ZoneId.of(TimeZone.getTimeZoneById(it)?.zoneId) }.getOrNull() }
        (manager.zoneIdProvider as ProviderTimeZoneConfig).zoneId = zoneId

        return agent.copy(userProfile = profile)
    }
}
