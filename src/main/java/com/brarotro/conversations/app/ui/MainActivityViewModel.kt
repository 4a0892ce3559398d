/*
 * Holds the agent-related use cases and managers an activity needs and exposes them as public
 * properties; only agentIdentify is private, and identify() runs it inside viewModelScope so the
 * work is cancelled when the ViewModel is cleared.
 */
package com.brarotro.conversations.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import kotlinx.coroutines.launch
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.agent.AgentIdentify
import com.brarotro.conversations.app.usecase.login.AgentLogout
import unnamed.IsAgentLoggedInUseCase
import unnamed.IsDeepLinkValidUseCase
import com.brarotro.conversations.app.managers.SessionManager

class MainActivityViewModel constructor(
        val agentCredentials: AgentCredentials,
        val analyticsManager: AnalyticsManager,
        val sessionManager: SessionManager,
        val agentLogout: AgentLogout,
        val isAgentLoggedIn: IsAgentLoggedInUseCase,
        val isDeepLinkValid: IsDeepLinkValidUseCase,
        private val agentIdentify: AgentIdentify
): ViewModel() {

    fun identify() {
        // Each call launches a new coroutine, and repeated calls are not deduplicated.
        viewModelScope.launch {
            agentIdentify()
        }
    }
}
