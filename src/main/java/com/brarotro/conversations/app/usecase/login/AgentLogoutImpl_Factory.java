/*
 * Builds AgentLogoutImpl for Dagger from eleven dependencies, including a Context, an analytics
 * manager, agent status and depersonalization use cases, and a CoroutineScope. The constructor and
 * create only store providers; get() resolves all eleven in a fixed order and passes the results
 * to newInstance, which calls the AgentLogoutImpl constructor. Two of those dependencies are
 * qualified bindings, so the graph must provide matching qualified bindings for construction to
 * succeed.
 */
package com.brarotro.conversations.app.usecase.login;

import android.content.Context;

import com.brarotro.conversations.app.managers.HeartbeatManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalization;
import com.brarotro.conversations.app.usecase.agent.CancelAgentScope;
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus;
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush;
import com.brarotro.conversations.sdk.managers.AuthManager;
import com.brarotro.conversations.sdk.ui.managers.ViewsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The listed qualifiers mean the Context and one other dependency come from qualified bindings:
 * ApplicationContext is Hilt's qualifier for the application Context, and AgentScope names the
 * other qualified binding.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.brarotro.conversations.app.di.AgentScope"
})
@DaggerGenerated
public final class AgentLogoutImpl_Factory implements Factory<AgentLogoutImpl> {
  // Because of the ApplicationContext qualifier, this supplies the application-wide Context rather
  // than any narrower one.
  private final Provider<Context> contextProvider;

  private final Provider<WebRTCPush> webRTCPushProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ViewsManager> viewsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CancelAgentScope> cancelAgentScopeProvider;

  private final Provider<HeartbeatManager> heartbeatManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ChangeAgentStatus> changeAgentStatusProvider;

  private final Provider<AgentDepersonalization> agentDepersonalizationProvider;

  // A CoroutineScope handed straight to AgentLogoutImpl; this factory only passes it through and
  // never starts, cancels or otherwise touches it.
  private final Provider<CoroutineScope> agentScopeProvider;

  // Only stores the providers; none is called until get(), so a dependency that cannot be built
  // fails at get() and not when the factory is created.
  public AgentLogoutImpl_Factory(Provider<Context> contextProvider,
      Provider<WebRTCPush> webRTCPushProvider, Provider<AuthManager> authManagerProvider,
      Provider<ViewsManager> viewsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CancelAgentScope> cancelAgentScopeProvider,
      Provider<HeartbeatManager> heartbeatManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ChangeAgentStatus> changeAgentStatusProvider,
      Provider<AgentDepersonalization> agentDepersonalizationProvider,
      Provider<CoroutineScope> agentScopeProvider) {
    this.contextProvider = contextProvider;
    this.webRTCPushProvider = webRTCPushProvider;
    this.authManagerProvider = authManagerProvider;
    this.viewsManagerProvider = viewsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cancelAgentScopeProvider = cancelAgentScopeProvider;
    this.heartbeatManagerProvider = heartbeatManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.changeAgentStatusProvider = changeAgentStatusProvider;
    this.agentDepersonalizationProvider = agentDepersonalizationProvider;
    this.agentScopeProvider = agentScopeProvider;
  }

  @Override
  public AgentLogoutImpl get() {
    // Providers are queried left to right on each call, context first and agent scope last, and a
    // new AgentLogoutImpl is returned every time. No result is cached, so any reuse across calls
    // comes from the bindings themselves.
    return newInstance(contextProvider.get(), webRTCPushProvider.get(), authManagerProvider.get(), viewsManagerProvider.get(), sessionManagerProvider.get(), cancelAgentScopeProvider.get(), heartbeatManagerProvider.get(), analyticsManagerProvider.get(), changeAgentStatusProvider.get(), agentDepersonalizationProvider.get(), agentScopeProvider.get());
  }

  // Takes the same eleven providers in the same order as the constructor, which get() relies on.
  public static AgentLogoutImpl_Factory create(Provider<Context> contextProvider,
      Provider<WebRTCPush> webRTCPushProvider, Provider<AuthManager> authManagerProvider,
      Provider<ViewsManager> viewsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CancelAgentScope> cancelAgentScopeProvider,
      Provider<HeartbeatManager> heartbeatManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ChangeAgentStatus> changeAgentStatusProvider,
      Provider<AgentDepersonalization> agentDepersonalizationProvider,
      Provider<CoroutineScope> agentScopeProvider) {
    return new AgentLogoutImpl_Factory(contextProvider, webRTCPushProvider, authManagerProvider, viewsManagerProvider, sessionManagerProvider, cancelAgentScopeProvider, heartbeatManagerProvider, analyticsManagerProvider, changeAgentStatusProvider, agentDepersonalizationProvider, agentScopeProvider);
  }

  // The only call site of the AgentLogoutImpl constructor; arguments are passed positionally, so a
  // change to that constructor's parameter list must be repeated here, in get() and in create.
  public static AgentLogoutImpl newInstance(Context context, WebRTCPush webRTCPush,
      AuthManager authManager, ViewsManager viewsManager, SessionManager sessionManager,
      CancelAgentScope cancelAgentScope, HeartbeatManager heartbeatManager,
      AnalyticsManager analyticsManager, ChangeAgentStatus changeAgentStatus,
      AgentDepersonalization agentDepersonalization, CoroutineScope agentScope) {
    return new AgentLogoutImpl(context, webRTCPush, authManager, viewsManager, sessionManager, cancelAgentScope, heartbeatManager, analyticsManager, changeAgentStatus, agentDepersonalization, agentScope);
  }
}
