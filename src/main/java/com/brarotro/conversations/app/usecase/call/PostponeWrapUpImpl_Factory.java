/*
 * Supplies PostponeWrapUpImpl to Dagger from providers of the agents manager and the agent-id use
 * case. get() resolves both at call time and hands them to newInstance, which calls the
 * constructor with the agents manager first. create() is the static way to build the factory from
 * providers.
 */
package com.brarotro.conversations.app.usecase.call;

import com.brarotro.conversations.app.usecase.agent.GetAgentId;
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
public final class PostponeWrapUpImpl_Factory implements Factory<PostponeWrapUpImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<GetAgentId> getAgentIdProvider;

  public PostponeWrapUpImpl_Factory(Provider<AgentsManager> agentsManagerProvider,
      Provider<GetAgentId> getAgentIdProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
    this.getAgentIdProvider = getAgentIdProvider;
  }

  @Override
  public PostponeWrapUpImpl get() {
    // No result is cached, so every call yields a new PostponeWrapUpImpl with freshly requested
    // dependencies.
    return newInstance(agentsManagerProvider.get(), getAgentIdProvider.get());
  }

  public static PostponeWrapUpImpl_Factory create(Provider<AgentsManager> agentsManagerProvider,
      Provider<GetAgentId> getAgentIdProvider) {
    return new PostponeWrapUpImpl_Factory(agentsManagerProvider, getAgentIdProvider);
  }

  public static PostponeWrapUpImpl newInstance(AgentsManager agentsManager, GetAgentId getAgentId) {
    return new PostponeWrapUpImpl(agentsManager, getAgentId);
  }
}
