/*
 * Logs an agent out in two ways. The online path, launched on the agent coroutine scope, sets the
 * agent invisible, flushes and resets analytics, disables WebRTC push, depersonalizes the push
 * installation and destroys the auth token. It then runs the local cleanup even if those steps
 * threw. The token-expiry path skips the server steps and runs only the local cleanup, carrying
 * the stored credentials across it.
 */
package com.brarotro.conversations.app.usecase.login

import android.content.Context

import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.managers.HeartbeatManager
import com.brarotro.conversations.app.managers.MmSdkProvider
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalization
import com.brarotro.conversations.app.usecase.agent.CancelAgentScope
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush
import com.brarotro.conversations.app.utils.obtainCustomStatus
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.ui.managers.ViewsManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class AgentLogoutImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val webRTCPush: WebRTCPush,
    private val authManager: AuthManager,
    private val viewsManager: ViewsManager,
    private val sessionManager: SessionManager,
    private val cancelAgentScope: CancelAgentScope,
    private val heartbeatManager: HeartbeatManager,
    private val analyticsManager: AnalyticsManager,
    private val changeAgentStatus: ChangeAgentStatus,
    private val agentDepersonalization: AgentDepersonalization,
    @AgentScope private val agentScope: CoroutineScope,
) : AgentLogout {

    /**
     * Local-only teardown: stops the heartbeat, clears session and auth state, drops the chat web
     * view cache and cancels agent-scoped work. With keepCredentials, the username, password and
     * remember flag are read before authManager.reset() wipes them, so they can be written back
     * afterwards.
     */
    private fun offlineLogout(keepCredentials: Boolean = false) {
        try {
            var userName: String? = null
            var password: String? = null
            var rememberCredentials: Boolean? = null
            if (keepCredentials) {
                userName = authManager.userName
                password = authManager.password
                rememberCredentials = authManager.rememberCredentials
            }
            heartbeatManager.stopHeartbeat()
            sessionManager.clear()
            authManager.reset()
            viewsManager.clearChatWebViewCache()
            cancelAgentScope()
            // Restore the saved credentials after the reset cleared them
            if (keepCredentials) {
                authManager.userName = userName
                authManager.password = password
                // A null saved flag is restored as false.
                authManager.rememberCredentials = rememberCredentials ?: false
            }
        } catch (t: Throwable) {
            // Failures are logged, not rethrown, so callers never see them; any steps after the
            // failing one are skipped.
            Timber.tag("AgentLogout").e(t, "Agent offline logout failed!")
        }
    }

    /**
     * Returns at once because the work runs in agentScope, so callers cannot wait for logout to
     * finish.
     */
    override fun invoke() {
        agentScope.launch {
            try {
                // first() suspends until the status change emits once; the agent it returns may be
                // null, and a null id is then passed to webRTCPush.disable.
                val agent = changeAgentStatus(AgentStatus.INVISIBLE.obtainCustomStatus(context))
                    .first()
                analyticsManager.trackEvent(AnalyticsManager.EventBuilder.UserSignedOut)
                analyticsManager.flush()
                analyticsManager.reset()
                webRTCPush.disable(agent?.id)
                val sdk = MmSdkProvider.sdk
                // Stays null when the SDK or its installation is unavailable, and is forwarded as
                // it is.
                val pushRegistrationId = sdk?.getInstallation()?.getPushRegistrationId()
                agentDepersonalization(pushRegistrationId)
                authManager.destroyToken()
                authManager.reset()
            } catch (t: Throwable) {
                Timber.tag("AgentLogout").e(t, "Agent online logout failed!")
            }
            // Runs after the try block whether the online steps succeeded or threw, so local state
            // is cleared even when the server cannot be reached.
            offlineLogout()
        }
    }

    override fun tokenExpiredLogout() {
        offlineLogout(keepCredentials = true)
    }
}
