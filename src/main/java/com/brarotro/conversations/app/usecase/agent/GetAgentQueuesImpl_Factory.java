/*
 * Supplies GetAgentQueuesImpl to Dagger from a QueuesManager provider. The constructor stores the
 * provider, and on each call get() resolves it and constructs a new GetAgentQueuesImpl through
 * newInstance.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.sdk.managers.QueuesManager;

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
public final class GetAgentQueuesImpl_Factory implements Factory<GetAgentQueuesImpl> {
  // Provider of the SDK QueuesManager, left unresolved until get() runs.
  private final Provider<QueuesManager> queuesManagerProvider;

  public GetAgentQueuesImpl_Factory(Provider<QueuesManager> queuesManagerProvider) {
    this.queuesManagerProvider = queuesManagerProvider;
  }

  @Override
  public GetAgentQueuesImpl get() {
    return newInstance(queuesManagerProvider.get());
  }

  public static GetAgentQueuesImpl_Factory create(Provider<QueuesManager> queuesManagerProvider) {
    return new GetAgentQueuesImpl_Factory(queuesManagerProvider);
  }

  // Constructs directly from a ready QueuesManager, bypassing the provider.
  public static GetAgentQueuesImpl newInstance(QueuesManager queuesManager) {
    return new GetAgentQueuesImpl(queuesManager);
  }
}
