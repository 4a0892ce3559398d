/*
 * Builds GetTransferCallAgentsImpl objects for Dagger from three providers: the agents manager,
 * the agent-id use case and the feature-flag use case. get() resolves all three at call time and
 * passes them to newInstance in the order the constructor expects. create() builds the factory
 * from providers, and newInstance() serves callers holding dependencies that are already resolved.
 */
package com.brarotro.conversations.app.usecase.call;

import com.brarotro.conversations.app.usecase.agent.GetAgentId;
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled;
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
public final class GetTransferCallAgentsImpl_Factory implements Factory<GetTransferCallAgentsImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<GetAgentId> getAgentIdProvider;

  private final Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider;

  public GetTransferCallAgentsImpl_Factory(Provider<AgentsManager> agentsManagerProvider,
      Provider<GetAgentId> getAgentIdProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
    this.getAgentIdProvider = getAgentIdProvider;
    this.isFeatureFlagEnabledProvider = isFeatureFlagEnabledProvider;
  }

  @Override
  public GetTransferCallAgentsImpl get() {
    // The providers are queried left to right, so the agents manager is resolved before the
    // agent-id and feature-flag use cases; each call constructs a new instance.
    return newInstance(agentsManagerProvider.get(), getAgentIdProvider.get(), isFeatureFlagEnabledProvider.get());
  }

  public static GetTransferCallAgentsImpl_Factory create(
      Provider<AgentsManager> agentsManagerProvider, Provider<GetAgentId> getAgentIdProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider) {
    return new GetTransferCallAgentsImpl_Factory(agentsManagerProvider, getAgentIdProvider, isFeatureFlagEnabledProvider);
  }

  public static GetTransferCallAgentsImpl newInstance(AgentsManager agentsManager,
      GetAgentId getAgentId, IsFeatureFlagEnabled isFeatureFlagEnabled) {
    // The arguments have to stay in this order to match the constructor's parameter list.
    return new GetTransferCallAgentsImpl(agentsManager, getAgentId, isFeatureFlagEnabled);
  }
}
