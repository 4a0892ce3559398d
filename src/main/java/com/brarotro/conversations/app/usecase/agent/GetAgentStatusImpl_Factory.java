/*
 * Produces GetAgentStatusImpl for Dagger using a SessionManager. get() pulls the SessionManager
 * from its provider and passes it to newInstance, so each call returns a separately constructed
 * GetAgentStatusImpl.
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
public final class GetAgentStatusImpl_Factory implements Factory<GetAgentStatusImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  public GetAgentStatusImpl_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetAgentStatusImpl get() {
    // No caching: two get() calls give two distinct GetAgentStatusImpl objects, even if the
    // provider returns the same SessionManager both times.
    return newInstance(sessionManagerProvider.get());
  }

  public static GetAgentStatusImpl_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new GetAgentStatusImpl_Factory(sessionManagerProvider);
  }

  // Direct construction path taking a resolved SessionManager.
  public static GetAgentStatusImpl newInstance(SessionManager sessionManager) {
    return new GetAgentStatusImpl(sessionManager);
  }
}
