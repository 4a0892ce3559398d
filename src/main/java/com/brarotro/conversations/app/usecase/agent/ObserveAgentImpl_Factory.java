/*
 * Produces ObserveAgentImpl objects that depend only on the SessionManager, with no SDK manager
 * involved, read from a provider on each request.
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
public final class ObserveAgentImpl_Factory implements Factory<ObserveAgentImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ObserveAgentImpl_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ObserveAgentImpl get() {
    // A new ObserveAgentImpl is created on each call, around whatever SessionManager the provider
    // returns.
    return newInstance(sessionManagerProvider.get());
  }

  public static ObserveAgentImpl_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new ObserveAgentImpl_Factory(sessionManagerProvider);
  }

  /**
   * Static construction path for callers that already have a SessionManager.
   */
  public static ObserveAgentImpl newInstance(SessionManager sessionManager) {
    return new ObserveAgentImpl(sessionManager);
  }
}
