/*
 * Supplies GetQueueAvailabilityImpl objects, each built around one AgentsManager that is taken
 * from a provider at the moment get is called.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.sdk.managers.AgentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetQueueAvailabilityImpl_Factory implements Factory<GetQueueAvailabilityImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  public GetQueueAvailabilityImpl_Factory(Provider<AgentsManager> agentsManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public GetQueueAvailabilityImpl get() {
    // No caching happens here, so two get calls return two distinct use case objects.
    return newInstance(agentsManagerProvider.get());
  }

  /**
   * Static alternative to the constructor. Keeping the provider lets the graph decide later which
   * AgentsManager is handed out.
   */
  public static GetQueueAvailabilityImpl_Factory create(
      Provider<AgentsManager> agentsManagerProvider) {
    return new GetQueueAvailabilityImpl_Factory(agentsManagerProvider);
  }

  public static GetQueueAvailabilityImpl newInstance(AgentsManager agentsManager) {
    return new GetQueueAvailabilityImpl(agentsManager);
  }
}
