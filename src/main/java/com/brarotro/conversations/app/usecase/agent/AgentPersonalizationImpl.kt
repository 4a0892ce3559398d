/*
 * Links the signed-in agent to a push registration through PeopleManager. The agent id and app
 * code come from SessionManager, and the last personalized agent id is kept in OptionsManager. The
 * call is skipped when an input is missing or the agent is already recorded. Otherwise the display
 * name is split into name parts. Success stores the agent id, and failure is logged and rethrown
 * to the caller.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.people.personalization.PersonAttributes
import com.brarotro.conversations.sdk.models.people.personalization.PersonIdentity

import javax.inject.Inject

import timber.log.Timber

internal class AgentPersonalizationImpl @Inject constructor(
    private val peopleManager: PeopleManager,
    private val sessionManager: SessionManager,
    private val optionsManager: OptionsManager
) : AgentPersonalization {

    override suspend operator fun invoke(pushRegId: String?) {
        val agent = sessionManager.agent
        val agentId = agent.id
        val appCode = sessionManager.applicationCode
        val personalizedAgentId = optionsManager.personalizedAgentId

        // Matching the stored id makes repeat calls for the same agent a no-op until
        // depersonalization clears the stored value.
        if (pushRegId.isNullOrBlank() ||
            appCode.isNullOrBlank() ||
            agentId.isNullOrBlank() ||
            agentId == personalizedAgentId
        ) {
            val missingPushRegId = pushRegId?.isBlank()
            val missingAgentId = agentId?.isBlank()
            val missingAppCode = appCode?.isBlank()
            val isAlreadyPersonalized = agentId == personalizedAgentId
            Timber.d("Agent personalization skipped. missing pushRegId=$missingPushRegId | missing agentId=$missingAgentId | missing appCode=$missingAppCode | already personalized=$isAlreadyPersonalized")
            return
        }

        // Splits on both spaces and underscores. String.split always returns at least one element,
        // so the else branch below sees three or more parts.
        val name = agent.displayName
            ?.split(" ", "_")
        // Example: "Jo_Ann" gives first "Jo" and last "Ann". "Ana Maria de Souza" gives first
        // "Ana", middle "Maria de" and last "Souza". A null display name sends no attributes.
        val personAttributes = when (name?.size) {
            null -> null
            1 -> PersonAttributes(firstName = name[0], middleName = null, lastName = null)
            2 -> PersonAttributes(firstName = name[0], middleName = null, lastName = name[1])
            else -> PersonAttributes(
                firstName = name?.firstOrNull(),
                middleName = name?.subList(1, name.size - 1)
                    ?.joinToString(" ")
                    ?.ifBlank { null },
                lastName = name?.lastOrNull()
            )
        }

        runCatching {
            peopleManager.personalization(
                pushRegistrationId = pushRegId,
                forceDepersonalize = true,
                applicationCode = appCode,
                personIdentity = PersonIdentity(externalId = agentId),
                personAttributes = personAttributes
            )
        }.onFailure { exception ->
            Timber.e(
                t = exception,
                message = "Agent personalization failed! pushRegId=$pushRegId | agentId=${agent.id} | appCode=${agent.applicationCode}"
            )
            // Rethrowing leaves personalizedAgentId unset, so a later call retries instead of
            // skipping.
            throw exception
        }.onSuccess {
            // Recorded only after the call succeeds, which enables the skip check above on the
            // next call.
            optionsManager.personalizedAgentId = agentId
            Timber.d("Agent personalized! pushRegId=$pushRegId | agentId=${agent.id} | appCode=${agent.applicationCode}")
        }
    }

}
