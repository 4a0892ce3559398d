/*
 * Asks the people manager to depersonalize this push registration for the session's app code. The
 * stored app code is cleared only when that call succeeds. Failures are logged, not rethrown, so
 * callers carry on.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.sdk.managers.people.PeopleManager
import timber.log.Timber
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalization
import unnamed.OptionsManager2
import com.brarotro.conversations.app.managers.SessionManager

class AgentDepersonalizationImpl(
    private val peopleManager: PeopleManager,
    private val sessionManager: SessionManager,
    private val optionsManager: OptionsManager2,
) : AgentDepersonalization {
    override suspend fun depersonalize(pushRegId: String?) {
        val appCode = sessionManager.getAppCode()
        // Returns without any call when either value is null, empty or whitespace only, and the
        // stored app code stays as it is.
        if (pushRegId.isNullOrBlank() || appCode.isNullOrBlank()) return
        runCatching {
            peopleManager.depersonalization(pushRegId, appCode)
        }.onSuccess {
            optionsManager.setAppCode(null)
        }.onFailure {
            Timber.e("Agent depersonalization failed! pushRegId=$pushRegId | appCode=$appCode")
        }
    }
}
