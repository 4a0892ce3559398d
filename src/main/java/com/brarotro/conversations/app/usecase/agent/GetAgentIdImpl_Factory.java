/*
 * Supplies GetAgentIdImpl to Dagger from a SessionManager provider. get() resolves the session
 * manager and passes it to newInstance, producing a new GetAgentIdImpl on every call.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.app.managers.SessionManager;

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
public final class GetAgentIdImpl_Factory implements Factory<GetAgentIdImpl> {
  // Kept unresolved so the SessionManager is looked up only when get() is invoked.
  private final Provider<SessionManager> sessionManagerProvider;

  public GetAgentIdImpl_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetAgentIdImpl get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static GetAgentIdImpl_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new GetAgentIdImpl_Factory(sessionManagerProvider);
  }

  // Builds the object straight from a SessionManager, skipping provider lookup.
  public static GetAgentIdImpl newInstance(SessionManager sessionManager) {
    return new GetAgentIdImpl(sessionManager);
  }
}
