/*
 * Builds GetAssigneesImpl from an AgentsManager and a GetAgentQueues, each fetched from its own
 * provider when get runs. The empty scope and qualifier metadata mean that neither dependency
 * carries a qualifier and that this factory names no scope.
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
public final class GetAssigneesImpl_Factory implements Factory<GetAssigneesImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<GetAgentQueues> getAgentQueuesProvider;

  public GetAssigneesImpl_Factory(Provider<AgentsManager> agentsManagerProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
    this.getAgentQueuesProvider = getAgentQueuesProvider;
  }

  @Override
  public GetAssigneesImpl get() {
    // Each call asks both providers again and constructs a new GetAssigneesImpl, passing the
    // manager first to match the constructor.
    return newInstance(agentsManagerProvider.get(), getAgentQueuesProvider.get());
  }

  public static GetAssigneesImpl_Factory create(Provider<AgentsManager> agentsManagerProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider) {
    return new GetAssigneesImpl_Factory(agentsManagerProvider, getAgentQueuesProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static GetAssigneesImpl newInstance(AgentsManager agentsManager,
      GetAgentQueues getAgentQueues) {
    return new GetAssigneesImpl(agentsManager, getAgentQueues);
  }
}
