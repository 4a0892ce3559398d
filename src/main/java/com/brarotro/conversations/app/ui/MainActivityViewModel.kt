package com.brarotro.conversations.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import kotlinx.coroutines.launch
import unnamed.AgentCredentials
import unnamed.AgentIdentifyUseCase
import unnamed.AgentLogoutUseCase
import unnamed.IsAgentLoggedInUseCase
import unnamed.IsDeepLinkValidUseCase
import unnamed.SessionManager

/**
 * Holds agent session dependencies for the main screen; only the identify use case is private, the
 * rest are read directly by the activity.
 */
class MainActivityViewModel constructor(
        val agentCredentials: AgentCredentials,
        val analyticsManager: AnalyticsManager,
        val sessionManager: SessionManager,
        val agentLogout: AgentLogoutUseCase,
        val isAgentLoggedIn: IsAgentLoggedInUseCase,
        val isDeepLinkValid: IsDeepLinkValidUseCase,
        private val agentIdentify: AgentIdentifyUseCase
): ViewModel() {

    fun identify() {
        // Launched in viewModelScope so the identify call is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            agentIdentify()
        }
    }
}
