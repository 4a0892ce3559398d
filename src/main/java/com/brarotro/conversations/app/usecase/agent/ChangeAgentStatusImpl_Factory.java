/*
 * Builds ChangeAgentStatusImpl for Dagger from an AgentsManager, a SessionManager and an
 * AnalyticsManager. Each field holds a provider rather than a value, so the dependencies are
 * resolved lazily, once per get() call, and every call returns a separate ChangeAgentStatusImpl.
 * create() and the public constructor give the same result, while newInstance skips the providers
 * entirely for callers holding ready objects.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.sdk.managers.AgentsManager;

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
    "rawtypes"
})
public final class ChangeAgentStatusImpl_Factory implements Factory<ChangeAgentStatusImpl> {
  // Provider of the SDK-side AgentsManager; the other two come from the app's manager packages.
  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChangeAgentStatusImpl_Factory(Provider<AgentsManager> agentsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChangeAgentStatusImpl get() {
    // Evaluated left to right, so the agents, session and analytics providers are called in that
    // order before the constructor runs.
    return newInstance(agentsManagerProvider.get(), sessionManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static ChangeAgentStatusImpl_Factory create(Provider<AgentsManager> agentsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChangeAgentStatusImpl_Factory(agentsManagerProvider, sessionManagerProvider, analyticsManagerProvider);
  }

  public static ChangeAgentStatusImpl newInstance(AgentsManager agentsManager,
      SessionManager sessionManager, AnalyticsManager analyticsManager) {
    return new ChangeAgentStatusImpl(agentsManager, sessionManager, analyticsManager);
  }
}
