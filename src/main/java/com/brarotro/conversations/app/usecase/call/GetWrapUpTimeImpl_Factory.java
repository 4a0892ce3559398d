/*
 * Supplies GetWrapUpTimeImpl to Dagger from one AgentsManager provider: get() resolves the
 * provider and passes the manager to newInstance, which calls the constructor. create() wraps a
 * provider into a factory.
 */
package com.brarotro.conversations.app.usecase.call;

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
public final class GetWrapUpTimeImpl_Factory implements Factory<GetWrapUpTimeImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  public GetWrapUpTimeImpl_Factory(Provider<AgentsManager> agentsManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public GetWrapUpTimeImpl get() {
    // A new GetWrapUpTimeImpl is constructed on every call; any sharing of the AgentsManager comes
    // from how that binding is scoped.
    return newInstance(agentsManagerProvider.get());
  }

  public static GetWrapUpTimeImpl_Factory create(Provider<AgentsManager> agentsManagerProvider) {
    return new GetWrapUpTimeImpl_Factory(agentsManagerProvider);
  }

  public static GetWrapUpTimeImpl newInstance(AgentsManager agentsManager) {
    return new GetWrapUpTimeImpl(agentsManager);
  }
}
