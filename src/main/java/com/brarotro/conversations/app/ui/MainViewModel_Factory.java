/*
 * Creates MainViewModel instances from seven providers captured at construction. get resolves each
 * provider and passes the results to newInstance, which calls the MainViewModel constructor with
 * credentials, analytics, session, token-check, identify, logout and network-state dependencies in
 * that order. The static create takes the same providers in the same order as the constructor. No
 * provider is resolved until get runs, and each get resolves all seven again, so repeated calls
 * yield separate view models.
 */
package com.brarotro.conversations.app.ui;

import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.ObserveNetworkState;
import com.brarotro.conversations.app.usecase.agent.AgentCredentials;
import com.brarotro.conversations.app.usecase.agent.AgentIdentify;
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken;
import com.brarotro.conversations.app.usecase.login.AgentLogout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each provider field is assigned once in the constructor and read only in get.
  private final Provider<AgentCredentials> agentCredentialsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Provides the HasIbssoToken dependency, which is passed as the fourth argument to newInstance.
  private final Provider<HasIbssoToken> hasIbssoTokenProvider;

  private final Provider<AgentIdentify> agentIdentifyProvider;

  private final Provider<AgentLogout> agentLogoutProvider;

  private final Provider<ObserveNetworkState> observeNetworkStateProvider;

  public MainViewModel_Factory(Provider<AgentCredentials> agentCredentialsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HasIbssoToken> hasIbssoTokenProvider,
      Provider<AgentIdentify> agentIdentifyProvider, Provider<AgentLogout> agentLogoutProvider,
      Provider<ObserveNetworkState> observeNetworkStateProvider) {
    this.agentCredentialsProvider = agentCredentialsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.hasIbssoTokenProvider = hasIbssoTokenProvider;
    this.agentIdentifyProvider = agentIdentifyProvider;
    this.agentLogoutProvider = agentLogoutProvider;
    this.observeNetworkStateProvider = observeNetworkStateProvider;
  }

  // Resolves the providers left to right. If one throws, the providers after it are never asked
  // and no view model is built.
  @Override
  public MainViewModel get() {
    return newInstance(agentCredentialsProvider.get(), analyticsManagerProvider.get(), sessionManagerProvider.get(), hasIbssoTokenProvider.get(), agentIdentifyProvider.get(), agentLogoutProvider.get(), observeNetworkStateProvider.get());
  }

  // Equivalent to calling the constructor with the same arguments.
  public static MainViewModel_Factory create(Provider<AgentCredentials> agentCredentialsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HasIbssoToken> hasIbssoTokenProvider,
      Provider<AgentIdentify> agentIdentifyProvider, Provider<AgentLogout> agentLogoutProvider,
      Provider<ObserveNetworkState> observeNetworkStateProvider) {
    return new MainViewModel_Factory(agentCredentialsProvider, analyticsManagerProvider, sessionManagerProvider, hasIbssoTokenProvider, agentIdentifyProvider, agentLogoutProvider, observeNetworkStateProvider);
  }

  // Static, so a caller with concrete dependencies can build a view model without creating this
  // factory. The argument order matches the MainViewModel constructor call below.
  public static MainViewModel newInstance(AgentCredentials agentCredentials,
      AnalyticsManager analyticsManager, SessionManager sessionManager,
      HasIbssoToken hasIbssoToken, AgentIdentify agentIdentify, AgentLogout agentLogout,
      ObserveNetworkState observeNetworkState) {
    return new MainViewModel(agentCredentials, analyticsManager, sessionManager, hasIbssoToken, agentIdentify, agentLogout, observeNetworkState);
  }
}
