/*
 * Hilt view model for the main screen that wraps the injected agent, session and analytics use
 * cases. It keeps no state of its own, and each call reads its dependencies afresh. The app counts
 * as initialized only when a token exists and the session agent has a non-blank id. Identification
 * runs asynchronously, and observeNetworkState is exposed for callers to use directly.
 */
package com.brarotro.conversations.app.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.usecase.ObserveNetworkState
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.agent.AgentIdentify
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken
import com.brarotro.conversations.app.usecase.login.AgentLogout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@StabilityInferred(parameters = 1)
class MainViewModel @Inject constructor(
    private val agentCredentials: AgentCredentials,
    private val analyticsManager: AnalyticsManager,
    private val sessionManager: SessionManager,
    private val hasIbssoToken: HasIbssoToken,
    private val agentIdentify: AgentIdentify,
    private val agentLogout: AgentLogout,
    val observeNetworkState: ObserveNetworkState
) : ViewModel() {

    fun trackEvent(event: AnalyticsManager.EventBuilder) {
        analyticsManager.trackEvent(event)
    }

    fun isAppInitialized(): Boolean {
        // The check short-circuits, so the agent id is read only when a token exists. For example,
        // a token with agent id "" gives false.
        return hasIbssoToken() && !sessionManager.agent.id.isNullOrBlank()
    }

    fun isAutologinPossible() = agentCredentials.get().isAutologinPossible()

    fun tokenExpiredLogout() {
        agentLogout.tokenExpiredLogout()
    }

    fun identify() {
        // Returns immediately and reports no result. The work is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            agentIdentify()
        }
    }
}
