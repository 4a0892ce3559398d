/*
 * Creates GetAgentImpl objects for Dagger. The only dependency is a SessionManager, drawn from its
 * provider inside get(). No instance is kept, so each get() call returns a distinct GetAgentImpl.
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
public final class GetAgentImpl_Factory implements Factory<GetAgentImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  public GetAgentImpl_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetAgentImpl get() {
    // Resolution happens here, once per call, rather than when the factory is built.
    return newInstance(sessionManagerProvider.get());
  }

  public static GetAgentImpl_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new GetAgentImpl_Factory(sessionManagerProvider);
  }

  // Direct constructor path for code that already has a SessionManager.
  public static GetAgentImpl newInstance(SessionManager sessionManager) {
    return new GetAgentImpl(sessionManager);
  }
}
