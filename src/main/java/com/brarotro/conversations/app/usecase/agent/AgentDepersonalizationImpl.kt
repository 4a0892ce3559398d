/*
 * Undoes agent personalization for a push registration. It reads the application code from
 * SessionManager and calls PeopleManager. On success it clears the personalized agent id stored in
 * OptionsManager, which AgentPersonalizationImpl compares against to decide whether to skip.
 * Failures are only logged, and the stored id is left unchanged.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.PeopleManager

import javax.inject.Inject

import timber.log.Timber

internal class AgentDepersonalizationImpl @Inject constructor(
    private val peopleManager: PeopleManager,
    private val sessionManager: SessionManager,
    private val optionsManager: OptionsManager
) : AgentDepersonalization {

    override suspend operator fun invoke(pushRegId: String?) {
        val appCode = sessionManager.applicationCode

        // A null or blank id or app code returns silently, with no call and no change to the
        // stored agent id.
        if (pushRegId.isNullOrBlank() || appCode.isNullOrBlank()) {
            return
        }

        runCatching {
            peopleManager.depersonalization(pushRegistrationId = pushRegId, applicationCode = appCode)
        }.onSuccess {
            // Clearing this lets the next personalization run for the same agent instead of being
            // skipped as already done.
            optionsManager.personalizedAgentId = null
        }.onFailure {
            Timber.e("Agent depersonalization failed! pushRegId=$pushRegId | appCode=$appCode")
        }
    }

}
