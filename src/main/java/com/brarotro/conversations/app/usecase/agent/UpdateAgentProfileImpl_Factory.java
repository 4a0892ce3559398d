/*
 * Supplies UpdateAgentProfileImpl objects that are built around one AgentsManager, taken from a
 * provider at the moment get is called.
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
public final class UpdateAgentProfileImpl_Factory implements Factory<UpdateAgentProfileImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  public UpdateAgentProfileImpl_Factory(Provider<AgentsManager> agentsManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public UpdateAgentProfileImpl get() {
    // No instance is cached here, so each call returns a new UpdateAgentProfileImpl.
    return newInstance(agentsManagerProvider.get());
  }

  public static UpdateAgentProfileImpl_Factory create(
      Provider<AgentsManager> agentsManagerProvider) {
    return new UpdateAgentProfileImpl_Factory(agentsManagerProvider);
  }

  /**
   * Builds the use case directly from a manager the caller already holds.
   */
  public static UpdateAgentProfileImpl newInstance(AgentsManager agentsManager) {
    return new UpdateAgentProfileImpl(agentsManager);
  }
}
