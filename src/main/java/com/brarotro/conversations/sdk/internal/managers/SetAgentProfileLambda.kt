/*
 * Looks up an agent's user id, then updates that user's profile with the ids of the given language
 * and time zone.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.TimeZone
import com.brarotro.conversations.sdk.models.agent.UserProfile

internal class SetAgentProfileLambda(
    private val provider: AgentsManagerImpl,
    private val agentId: String,
    private val timeZone: TimeZone?,
    private val language: Language?,
) {
    suspend operator fun invoke() = with(provider.communicator.agentService) {
        // Without a user id there is no profile to update, so the call returns false and
        // updateProfile is never called.
        val userId = getAgent(agentId, true).userId ?: return@with false

        updateProfile(
            userId,
            UserProfile(
                languageId = language?.id,
                timeZoneId = timeZone?.id,
            ),
        )
    }
}
