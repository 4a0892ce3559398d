/*
 * Produces GetCustomAgentStatusesImpl instances whose only dependency is an AgentsManager, kept
 * behind a provider until get is called.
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
public final class GetCustomAgentStatusesImpl_Factory implements Factory<GetCustomAgentStatusesImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  public GetCustomAgentStatusesImpl_Factory(Provider<AgentsManager> agentsManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public GetCustomAgentStatusesImpl get() {
    // A new use case object is built on every call. Whether the AgentsManager is shared between
    // them depends on how its provider is bound.
    return newInstance(agentsManagerProvider.get());
  }

  public static GetCustomAgentStatusesImpl_Factory create(
      Provider<AgentsManager> agentsManagerProvider) {
    return new GetCustomAgentStatusesImpl_Factory(agentsManagerProvider);
  }

  /**
   * Lets callers construct the use case directly with a manager they already have.
   */
  public static GetCustomAgentStatusesImpl newInstance(AgentsManager agentsManager) {
    return new GetCustomAgentStatusesImpl(agentsManager);
  }
}
