/*
 * Logs an agent in as a cold Flow: it sets credentials on the auth manager, calls login, then
 * checks the returned agent and prepares the session, the messaging SDK, push, heartbeat, a live
 * agent subscription, the UI language and the account options. Background work is launched in
 * GlobalScope and handed to the job storage manager, so it outlives the collecting coroutine.
 * Credentials are cleared at completion unless remembered, and on any failure except unreachable
 * internet, before the error is rethrown.
 */
package com.brarotro.conversations.app.use_case.agent

import android.app.Application
import com.brarotro.conversations.app.exceptions.AgentDisabledException
import com.brarotro.conversations.app.managers.AgentLanguageProvider
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.managers.auth.AuthManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.utils.Languages
import com.brarotro.conversations.sdk.utils.retrySubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.brarotro.mobile.messaging.MobileMessaging
import timber.log.Timber
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.login.AgentLogin
import com.brarotro.conversations.app.usecase.agent.AgentPersonalization
import com.brarotro.conversations.app.usecase.agent.ClearAgentsDb
import com.brarotro.conversations.app.managers.HeartbeatManager
import unnamed.JobStorageManager
import unnamed.MobileMessagingHolder
import unnamed.OptionsManager2
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush

class AgentLoginImpl(
  private val application: Application,
  private val agentPersonalization: AgentPersonalization,
  private val jobStorageManager: JobStorageManager,
  private val agentCredentials: AgentCredentials,
  private val heartbeatManager: HeartbeatManager,
  private val sessionManager: SessionManager,
  private val optionsManager: OptionsManager2,
  private val clearAgentsDb: ClearAgentsDb,
  private val agentsManager: AgentsManager,
  private val authManager: AuthManager,
  private val webRTCPush: WebRTCPush
) : AgentLogin {

  /**
   * Nothing runs until the flow is collected, and each collection performs a fresh login.
   */
  override fun invoke(
    userName: String,
    password: String,
    rememberUser: Boolean
  ): Flow<Agent> {
    return flow {
      // login() takes no arguments, so these fields are set before it is called.
      authManager.userName = userName
      authManager.password = password
      authManager.rememberCredentials = rememberUser
      emit(authManager.login())
    }
      .onEach { agent ->
        if (agent.enabled == false || agent.role == null) {
          // Failing here skips all setup below and passes through the catch, which clears stored
          // credentials.
          throw AgentDisabledException()
        }

        // Cleared before the new agent is written to the session.
        clearAgentsDb.clear()

        sessionManager.agent = agent

        val applicationCode = agent.applicationCode
        sessionManager.applicationCode = applicationCode

        // A null or blank code leaves the previously held SDK instance in place and saves no
        // registration id.
        if (!applicationCode.isNullOrBlank()) {
          // recreate SDK instance with new application code
          val instance = MobileMessaging.Builder(application)
            .withApplicationCode(applicationCode)
            .withoutDisplayNotification()
            .build()
          MobileMessagingHolder.sdk = instance

          // populate agent with installId from mobile messaging
          jobStorageManager.addJob(runInGlobalScope { agentPersonalization.saveRegistrationId(instance.installation.pushRegistrationId) })
        }

        // Push registration, heartbeat and the subscription all need an id, so an agent without
        // one skips them.
        agent.id?.let { agentId ->
          webRTCPush.register(agentId)
          heartbeatManager.start(agentId)

          // populate agent updates in DB
          val job = agentsManager.getAgentSubscription(agentId)
            .onEach { subscribed ->
              sessionManager.agent =
                subscribed.copy(
                  userId = agent.userId,
                  userProfile = agent.userProfile,
                  applicationCode = agent.applicationCode,
                  accountKey = agent.accountKey
                )
            }
            .retrySubscription(5000L, true)
            .catch { Timber.e(it, "Agent subscription failed/cancelled") }
            .launchIn(GlobalScope)
          // Each subscription update replaces the session agent, but userId, userProfile,
          // applicationCode and accountKey are kept from the login result.
          jobStorageManager.addJob(job)
        }

        agent.userProfile?.languageId?.let { languageId ->
          val language = Languages.getLanguage(languageId.toLong())
          // The profile's languageId is converted to Long for the lookup, and the resulting code
          // is applied to the application.
          AgentLanguageProvider.setLanguageCode(application, language.code)
        }

        val account = optionsManager.getAccount()
        // With no stored account, null differs from a non-null agent key, so the account is
        // fetched; if both keys are null, no fetch happens.
        if (account?.accountKey != agent.accountKey) {
          val newAccount = agentsManager.getAccount()
          optionsManager.setAccount(newAccount)
        }
      }
      .onCompletion {
        // onCompletion runs after success, failure and cancellation, so a non-remembered login
        // never keeps its credentials.
        if (!rememberUser) {
          agentCredentials.clear()
        }
      }
      .catch { error ->
        if (error !is InternetNotReachableException) {
          // Network failures keep credentials so the login can be retried; any other error clears
          // them even when rememberUser is true.
          agentCredentials.clear()
        }
        throw error
      }
  }

  private fun runInGlobalScope(action: suspend CoroutineScope.() -> Unit): Job {
    // Runs on Dispatchers.Default and returns the Job so the caller can hand it to the job storage
    // manager.
    return GlobalScope.launch(Dispatchers.Default) { action() }
  }
}
