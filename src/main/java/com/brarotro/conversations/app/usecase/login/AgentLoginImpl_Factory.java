/*
 * Assembles AgentLoginImpl for Dagger from twelve dependencies: the Application, several agent use
 * cases, heartbeat and session managers, the auth and views managers, WebRTC push and sender
 * management. The constructor and create only store the twelve providers; get() resolves all of
 * them and feeds the results, in the same fixed order, to newInstance, which is the one place the
 * AgentLoginImpl constructor is called. Since every dependency travels positionally through three
 * parameter lists, adding or reordering one means editing the fields, the constructor, create, get
 * and newInstance together.
 */
package com.brarotro.conversations.app.usecase.login;

import android.app.Application;

import com.brarotro.conversations.app.managers.HeartbeatManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.usecase.agent.AgentCredentials;
import com.brarotro.conversations.app.usecase.agent.CancelAgentScope;
import com.brarotro.conversations.app.usecase.agent.ClearAgentsDb;
import com.brarotro.conversations.app.usecase.agent.IsSubscriptionPlanValid;
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent;
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush;
import com.brarotro.conversations.app.usecase.contacts.SenderManagement;
import com.brarotro.conversations.sdk.managers.AuthManager;
import com.brarotro.conversations.sdk.ui.managers.ViewsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgentLoginImpl_Factory implements Factory<AgentLoginImpl> {
  /**
   * Typed as the Application itself, not a general Context, so only the application object can
   * satisfy this dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CancelAgentScope> cancelAgentScopeProvider;

  private final Provider<AgentCredentials> agentCredentialsProvider;

  private final Provider<HeartbeatManager> heartbeatManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ClearAgentsDb> clearAgentsDbProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<WebRTCPush> webRTCPushProvider;

  private final Provider<SubscribeAgent> subscribeAgentProvider;

  private final Provider<IsSubscriptionPlanValid> isSubscriptionPlanValidProvider;

  private final Provider<ViewsManager> viewsManagerProvider;

  private final Provider<SenderManagement> senderManagementProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get(), so building the
   * factory cannot fail because a dependency cannot be created.
   */
  public AgentLoginImpl_Factory(Provider<Application> applicationProvider,
      Provider<CancelAgentScope> cancelAgentScopeProvider,
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<HeartbeatManager> heartbeatManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ClearAgentsDb> clearAgentsDbProvider, Provider<AuthManager> authManagerProvider,
      Provider<WebRTCPush> webRTCPushProvider, Provider<SubscribeAgent> subscribeAgentProvider,
      Provider<IsSubscriptionPlanValid> isSubscriptionPlanValidProvider,
      Provider<ViewsManager> viewsManagerProvider,
      Provider<SenderManagement> senderManagementProvider) {
    this.applicationProvider = applicationProvider;
    this.cancelAgentScopeProvider = cancelAgentScopeProvider;
    this.agentCredentialsProvider = agentCredentialsProvider;
    this.heartbeatManagerProvider = heartbeatManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clearAgentsDbProvider = clearAgentsDbProvider;
    this.authManagerProvider = authManagerProvider;
    this.webRTCPushProvider = webRTCPushProvider;
    this.subscribeAgentProvider = subscribeAgentProvider;
    this.isSubscriptionPlanValidProvider = isSubscriptionPlanValidProvider;
    this.viewsManagerProvider = viewsManagerProvider;
    this.senderManagementProvider = senderManagementProvider;
  }

  @Override
  public AgentLoginImpl get() {
    // All twelve providers are queried on every call, left to right in the order written, so a
    // provider that creates its value on first use does so in this sequence. Each call returns a
    // new AgentLoginImpl, and a failing provider stops the call before the constructor runs.
    return newInstance(applicationProvider.get(), cancelAgentScopeProvider.get(), agentCredentialsProvider.get(), heartbeatManagerProvider.get(), sessionManagerProvider.get(), clearAgentsDbProvider.get(), authManagerProvider.get(), webRTCPushProvider.get(), subscribeAgentProvider.get(), isSubscriptionPlanValidProvider.get(), viewsManagerProvider.get(), senderManagementProvider.get());
  }

  /**
   * Mirrors the constructor parameter for parameter; get() assumes the fields were filled in this
   * order.
   */
  public static AgentLoginImpl_Factory create(Provider<Application> applicationProvider,
      Provider<CancelAgentScope> cancelAgentScopeProvider,
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<HeartbeatManager> heartbeatManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ClearAgentsDb> clearAgentsDbProvider, Provider<AuthManager> authManagerProvider,
      Provider<WebRTCPush> webRTCPushProvider, Provider<SubscribeAgent> subscribeAgentProvider,
      Provider<IsSubscriptionPlanValid> isSubscriptionPlanValidProvider,
      Provider<ViewsManager> viewsManagerProvider,
      Provider<SenderManagement> senderManagementProvider) {
    return new AgentLoginImpl_Factory(applicationProvider, cancelAgentScopeProvider, agentCredentialsProvider, heartbeatManagerProvider, sessionManagerProvider, clearAgentsDbProvider, authManagerProvider, webRTCPushProvider, subscribeAgentProvider, isSubscriptionPlanValidProvider, viewsManagerProvider, senderManagementProvider);
  }

  /**
   * Static, so callers holding already-resolved dependencies can build AgentLoginImpl directly.
   * The twelve types differ, so a swapped argument would not compile, but a new dependency still
   * has to be added here, in get() and in create.
   */
  public static AgentLoginImpl newInstance(Application application,
      CancelAgentScope cancelAgentScope, AgentCredentials agentCredentials,
      HeartbeatManager heartbeatManager, SessionManager sessionManager, ClearAgentsDb clearAgentsDb,
      AuthManager authManager, WebRTCPush webRTCPush, SubscribeAgent subscribeAgent,
      IsSubscriptionPlanValid isSubscriptionPlanValid, ViewsManager viewsManager,
      SenderManagement senderManagement) {
    return new AgentLoginImpl(application, cancelAgentScope, agentCredentials, heartbeatManager, sessionManager, clearAgentsDb, authManager, webRTCPush, subscribeAgent, isSubscriptionPlanValid, viewsManager, senderManagement);
  }
}
