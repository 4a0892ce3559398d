/*
 * Builds IsTransferToAnyNumberAllowedImpl objects for Dagger from providers of the agents manager
 * and the session manager. Both providers are kept unresolved until get() runs, which resolves
 * them in turn and passes them to newInstance in the constructor's order. create() builds the
 * factory from providers, and newInstance() constructs directly from managers already in hand.
 */
package com.brarotro.conversations.app.usecase.call;

import com.brarotro.conversations.app.managers.SessionManager;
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
public final class IsTransferToAnyNumberAllowedImpl_Factory implements Factory<IsTransferToAnyNumberAllowedImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public IsTransferToAnyNumberAllowedImpl_Factory(Provider<AgentsManager> agentsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public IsTransferToAnyNumberAllowedImpl get() {
    // The agents manager is resolved before the session manager; each call returns a new instance.
    return newInstance(agentsManagerProvider.get(), sessionManagerProvider.get());
  }

  public static IsTransferToAnyNumberAllowedImpl_Factory create(
      Provider<AgentsManager> agentsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new IsTransferToAnyNumberAllowedImpl_Factory(agentsManagerProvider, sessionManagerProvider);
  }

  public static IsTransferToAnyNumberAllowedImpl newInstance(AgentsManager agentsManager,
      SessionManager sessionManager) {
    return new IsTransferToAnyNumberAllowedImpl(agentsManager, sessionManager);
  }
}
