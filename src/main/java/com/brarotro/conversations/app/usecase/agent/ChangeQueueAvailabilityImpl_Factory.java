/*
 * Provides ChangeQueueAvailabilityImpl to Dagger, built from the GetAgent use case, an
 * AgentsManager and an AnalyticsManager. The constructor records the three providers. get()
 * resolves them and routes the values through newInstance, which performs the actual construction,
 * so each get() call creates a new object.
 */
package com.brarotro.conversations.app.usecase.agent;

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
public final class ChangeQueueAvailabilityImpl_Factory implements Factory<ChangeQueueAvailabilityImpl> {
  // Listed first because ChangeQueueAvailabilityImpl's constructor takes GetAgent as its first
  // parameter, and the field order here follows those parameters.
  private final Provider<GetAgent> getAgentProvider;

  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChangeQueueAvailabilityImpl_Factory(Provider<GetAgent> getAgentProvider,
      Provider<AgentsManager> agentsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.getAgentProvider = getAgentProvider;
    this.agentsManagerProvider = agentsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChangeQueueAvailabilityImpl get() {
    // If any provider throws, the exception propagates from get() and no instance is created,
    // though the providers earlier in the list have already been called.
    return newInstance(getAgentProvider.get(), agentsManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static ChangeQueueAvailabilityImpl_Factory create(Provider<GetAgent> getAgentProvider,
      Provider<AgentsManager> agentsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChangeQueueAvailabilityImpl_Factory(getAgentProvider, agentsManagerProvider, analyticsManagerProvider);
  }

  public static ChangeQueueAvailabilityImpl newInstance(GetAgent getAgent,
      AgentsManager agentsManager, AnalyticsManager analyticsManager) {
    return new ChangeQueueAvailabilityImpl(getAgent, agentsManager, analyticsManager);
  }
}
