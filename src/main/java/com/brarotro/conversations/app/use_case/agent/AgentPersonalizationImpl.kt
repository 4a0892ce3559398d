/*
 * Links the app's push registration to the signed-in agent through the people manager, at most
 * once per agent id. It reads the agent and session push id from the session manager and compares
 * the agent id with the one stored in options. It builds name attributes from the display name,
 * and the agent id is saved only after a successful call, so a failed attempt is tried again on a
 * later invocation.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.managers.people.PeopleManager
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity
import timber.log.Timber
import com.brarotro.conversations.app.usecase.agent.AgentPersonalization
import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.SessionManager

class AgentPersonalizationImpl(
    private val peopleManager: PeopleManager,
    private val sessionManager: SessionManager,
    private val optionsManager: OptionsManager
) : AgentPersonalization {
    override suspend fun invoke(pushRegId: String?) {
        val agent = sessionManager.agent
        val agentId = agent.id
        val sessionPushRegId = sessionManager.getPushRegId()
        val personalizedAgentId = optionsManager.personalizedAgentId
        // Skip when data is missing or this agent is already personalized
        if (pushRegId.isNullOrBlank() || sessionPushRegId.isNullOrBlank() || agentId.isNullOrBlank() ||
            agentId == personalizedAgentId
        ) return

        // Display name parts become first, middle and last name
        val personAttributes = agent.displayName?.split(" ", "_")?.let { displayName ->
            when (displayName.size) {
                // The display name splits on spaces and underscores: "Ana_Souza" gives first "Ana"
                // and last "Souza", and "Ana Maria de Souza" puts "Maria de" in the middle. "Ana
                // Souza" with two spaces splits into three parts, but its blank middle becomes
                // null.
                1 -> PersonAttributes(firstName = displayName.first())
                2 -> PersonAttributes(firstName = displayName.first(), lastName = displayName.last())
                else -> PersonAttributes(
                    firstName = displayName.first(),
                    middleName = displayName.subList(1, displayName.size - 1).joinToString(" ")
                        .takeIf(String::isNotBlank),
                    lastName = displayName.last()
                )
            }
        }
        // Any exception from the call is held in the result instead of being thrown, so invoke
        // returns normally either way.
        val result = runCatching {
            peopleManager.personalization(
                appInstancePushRegId = pushRegId,
                autoAssociate = true,
                agentInstancePushRegId = sessionPushRegId,
                agentIdentity = PersonIdentity(id = agentId),
                agentAttributes = personAttributes
            )
        }
        // Saving the id here makes the early return above skip later calls for this agent; after a
        // failure nothing is saved.
        if (result.isSuccess) {
            optionsManager.saveAgentId(agentId)
        }
        // The log line carries the push id, agent id and application code so a failed attempt can
        // be traced.
        if (result.isFailure) {
            Timber.e("Agent personalization failed! pushRegId=$pushRegId | agentId=${agent.id} | appCode=${agent.applicationCode}")
        }
    }
}
