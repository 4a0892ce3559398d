/*
 * Supplies IsSubscriptionPlanValidImpl objects whose single AgentsManager dependency is resolved
 * from a provider each time get runs.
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
public final class IsSubscriptionPlanValidImpl_Factory implements Factory<IsSubscriptionPlanValidImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  public IsSubscriptionPlanValidImpl_Factory(Provider<AgentsManager> agentsManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public IsSubscriptionPlanValidImpl get() {
    // Builds a new use case on every call. The AgentsManager returned depends on the provider's
    // own binding.
    return newInstance(agentsManagerProvider.get());
  }

  public static IsSubscriptionPlanValidImpl_Factory create(
      Provider<AgentsManager> agentsManagerProvider) {
    return new IsSubscriptionPlanValidImpl_Factory(agentsManagerProvider);
  }

  /**
   * Lets callers build the use case directly from a manager they already hold.
   */
  public static IsSubscriptionPlanValidImpl newInstance(AgentsManager agentsManager) {
    return new IsSubscriptionPlanValidImpl(agentsManager);
  }
}
