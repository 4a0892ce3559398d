/*
 * Keeps one app-lifetime subscription to an agent's updates and writes each emitted agent into the
 * session manager. The AppLifetimeSubscriber, built from the agent scope and the process lifecycle
 * owner, decides when to subscribe. invoke only hands it the flow to run.
 */
package com.brarotro.conversations.app.usecase.agent

import androidx.lifecycle.LifecycleOwner

import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.utils.AppLifetimeSubscriber
import com.brarotro.conversations.sdk.managers.AgentsManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach

internal class SubscribeAgentImpl @Inject constructor(
  @AgentScope private val agentScope: CoroutineScope,
  private val sessionManager: SessionManager,
  private val agentsManager: AgentsManager,
  processLifecycleOwner: LifecycleOwner,
) : SubscribeAgent {
  /**
   * There is one subscriber per instance, so every invoke call goes through the same subscriber
   * object.
   */
  private val subscriber = AppLifetimeSubscriber(
    coroutineScope = agentScope,
    subscriptionName = "AgentSubscription",
    processLifecycleOwner = processLifecycleOwner
  )

  override fun invoke(agentId: String) {
    // Stores every agent update in the session while the app is alive.
    subscriber.subscribeIfNotActive {
      // This builds the flow with onEach attached but does not collect it here. Collection is left
      // to the subscriber.
      agentsManager.getAgentSubscription(agentId).onEach { agent ->
        sessionManager.agent = agent
      }
    }
  }
}
