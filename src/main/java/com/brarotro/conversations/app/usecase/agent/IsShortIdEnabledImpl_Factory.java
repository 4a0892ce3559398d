/*
 * Builds IsShortIdEnabledImpl from a SessionManager and an AgentsManager. The manager provider
 * field is named agentManagerProvider, in the singular, unlike the other factories, but it carries
 * the same AgentsManager type.
 */
package com.brarotro.conversations.app.usecase.agent;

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
public final class IsShortIdEnabledImpl_Factory implements Factory<IsShortIdEnabledImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AgentsManager> agentManagerProvider;

  public IsShortIdEnabledImpl_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AgentsManager> agentManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.agentManagerProvider = agentManagerProvider;
  }

  @Override
  public IsShortIdEnabledImpl get() {
    // The session manager is passed first and the agents manager second, matching the
    // IsShortIdEnabledImpl constructor. Both providers are asked again on each call, and each call
    // yields a new instance.
    return newInstance(sessionManagerProvider.get(), agentManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that keeps the same parameter order of session then
   * agents manager.
   */
  public static IsShortIdEnabledImpl_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AgentsManager> agentManagerProvider) {
    return new IsShortIdEnabledImpl_Factory(sessionManagerProvider, agentManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold both managers.
   */
  public static IsShortIdEnabledImpl newInstance(SessionManager sessionManager,
      AgentsManager agentManager) {
    return new IsShortIdEnabledImpl(sessionManager, agentManager);
  }
}
