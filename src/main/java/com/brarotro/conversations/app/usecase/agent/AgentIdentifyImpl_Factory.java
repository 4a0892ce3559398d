/*
 * Creates AgentIdentifyImpl objects for Dagger, combining AnalyticsManager, OptionsManager and the
 * GetAgent use case. The constructor stores the providers untouched, and they are only resolved
 * inside get(), which builds a new AgentIdentifyImpl per call via newInstance.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;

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
public final class AgentIdentifyImpl_Factory implements Factory<AgentIdentifyImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  // GetAgent also arrives as a provider, so whatever binding backs it is only looked up when get()
  // is called.
  private final Provider<GetAgent> getAgentProvider;

  public AgentIdentifyImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OptionsManager> optionsManagerProvider, Provider<GetAgent> getAgentProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.optionsManagerProvider = optionsManagerProvider;
    this.getAgentProvider = getAgentProvider;
  }

  @Override
  public AgentIdentifyImpl get() {
    // The three providers are asked in argument order: analytics, options, then GetAgent.
    return newInstance(analyticsManagerProvider.get(), optionsManagerProvider.get(), getAgentProvider.get());
  }

  public static AgentIdentifyImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OptionsManager> optionsManagerProvider, Provider<GetAgent> getAgentProvider) {
    return new AgentIdentifyImpl_Factory(analyticsManagerProvider, optionsManagerProvider, getAgentProvider);
  }

  // Direct construction path taking already-resolved dependencies, in the same order the
  // constructor expects.
  public static AgentIdentifyImpl newInstance(AnalyticsManager analyticsManager,
      OptionsManager optionsManager, GetAgent getAgent) {
    return new AgentIdentifyImpl(analyticsManager, optionsManager, getAgent);
  }
}
