/*
 * Creates GetMeImpl from an AgentsManager and a SessionManager from the app managers package. Both
 * come from providers that are read only inside get, so neither is resolved while the factory
 * itself is built.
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
public final class GetMeImpl_Factory implements Factory<GetMeImpl> {
  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GetMeImpl_Factory(Provider<AgentsManager> agentsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.agentsManagerProvider = agentsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetMeImpl get() {
    // The provider order follows the GetMeImpl constructor, AgentsManager and then SessionManager.
    // Swapping them would not compile because the two types differ.
    return newInstance(agentsManagerProvider.get(), sessionManagerProvider.get());
  }

  public static GetMeImpl_Factory create(Provider<AgentsManager> agentsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GetMeImpl_Factory(agentsManagerProvider, sessionManagerProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold both
   * managers.
   */
  public static GetMeImpl newInstance(AgentsManager agentsManager, SessionManager sessionManager) {
    return new GetMeImpl(agentsManager, sessionManager);
  }
}
