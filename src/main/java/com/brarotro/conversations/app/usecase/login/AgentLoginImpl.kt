/*
 * Logs an agent in and prepares the session, as a cold Flow that emits the logged-in agent once.
 * Calling invoke cancels the agent scope at once, but web view cache clearing, credential setup
 * and the login call run only when the flow is collected. The emitted agent then goes through
 * validation and setup in onEach, where any thrown exception ends the flow and reaches the
 * collector. onCompletion runs last, on success or failure, and decides whether stored credentials
 * are cleared.
 */
package com.brarotro.conversations.app.usecase.login

import android.app.Application

import com.brarotro.conversations.app.exceptions.AgentDisabledException
import com.brarotro.conversations.app.exceptions.UnsupportedSubscriptionPlanException
import com.brarotro.conversations.app.managers.AgentLanguageProvider
import com.brarotro.conversations.app.managers.HeartbeatManager
import com.brarotro.conversations.app.managers.MmSdkProvider
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.services.personalization.PersonalizationWorker
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.agent.CancelAgentScope
import com.brarotro.conversations.app.usecase.agent.ClearAgentsDb
import com.brarotro.conversations.app.usecase.agent.IsSubscriptionPlanValid
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush
import com.brarotro.conversations.app.usecase.contacts.SenderManagement
import com.brarotro.conversations.app.utils.getAgentLanguageId
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.managers.ViewsManager

import com.brarotro.conversations.sdk.exceptions.Bad2FARequestException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.Missing2FAEnrolmentException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class AgentLoginImpl @Inject constructor(
    private val application: Application,
    private val cancelAgentScope: CancelAgentScope,
    internal val agentCredentials: AgentCredentials,
    private val heartbeatManager: HeartbeatManager,
    private val sessionManager: SessionManager,
    private val clearAgentsDb: ClearAgentsDb,
    private val authManager: AuthManager,
    private val webRTCPush: WebRTCPush,
    private val subscribeAgent: SubscribeAgent,
    private val isSubscriptionPlanValid: IsSubscriptionPlanValid,
    private val viewsManager: ViewsManager,
    private val senderManagement: SenderManagement,
) : AgentLogin {

    override fun invoke(userName: String, password: String, rememberUser: Boolean): Flow<Agent> {
        // Runs synchronously inside invoke, even if the returned flow is never collected.
        cancelAgentScope()
        return flow {
            viewsManager.clearChatWebViewCache()
            authManager.reset()
            authManager.userName = userName
            authManager.password = password
            authManager.rememberCredentials = rememberUser
            emit(authManager.login())
        }.onEach {
            // A null enabled flag passes; only an explicit false or a missing role rejects. Both
            // checks come before clearAgentsDb and the session writes, so a rejected agent leaves
            // them untouched.
            if (it.enabled == false || it.role == null) throw AgentDisabledException()
            if (!isSubscriptionPlanValid()) throw UnsupportedSubscriptionPlanException()
            clearAgentsDb()
            sessionManager.agent = it
            val applicationCode = it.applicationCode
            sessionManager.applicationCode = applicationCode
            // A null or blank code skips messaging setup and the personalization worker, but the
            // session still stores the value as given.
            if (!applicationCode.isNullOrBlank()) {
                val messaging = MmSdkProvider.init(applicationCode, application, authManager.environment.apiBaseUrl)
                PersonalizationWorker.launch(
                    application,
                    messaging.installation.pushRegistrationId,
                )
            }
            // Without an agent id, the call push, heartbeat and subscription are all skipped. The
            // inner it is the id, shadowing the agent.
            it.id?.let {
                if (MessageChannel.CALLS.isEnabled()) {
                    webRTCPush.enable(it)
                }
                heartbeatManager.startHeartbeat(it)
                subscribeAgent(it)
            }
            // Language is applied only when the profile yields an id, which is converted to Long
            // to look up the Language code.
            it.userProfile?.getAgentLanguageId()?.let { id ->
                val languageCode = Language.getById(id.toLong()).code
                AgentLanguageProvider.setLanguageCode(application, languageCode)
            }
            senderManagement.fetchAndStore()
        }.onCompletion { cause ->
            if (!rememberUser && cause !is Missing2FAEnrolmentException &&
                cause !is Bad2FARequestException && cause !is InternetNotReachableException
            ) {
                // Reached only when rememberUser is false and the flow ended normally (cause null)
                // or with another exception. For example, a disabled agent clears credentials,
                // while an unreachable internet keeps them.
                agentCredentials.clear()
            }
        }
    }
}
