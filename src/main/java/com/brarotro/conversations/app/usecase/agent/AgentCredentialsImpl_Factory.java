/*
 * Supplies AgentCredentialsImpl to Dagger, wiring in an AuthManager taken from a provider. Each
 * get() asks the provider once and returns a newly constructed instance, and this factory caches
 * no instance.
 */
package com.brarotro.conversations.app.usecase.agent;

import com.brarotro.conversations.sdk.managers.AuthManager;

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
public final class AgentCredentialsImpl_Factory implements Factory<AgentCredentialsImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public AgentCredentialsImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AgentCredentialsImpl get() {
    // The AuthManager is fetched at this moment, not when the factory was built.
    return newInstance(authManagerProvider.get());
  }

  public static AgentCredentialsImpl_Factory create(Provider<AuthManager> authManagerProvider) {
    return new AgentCredentialsImpl_Factory(authManagerProvider);
  }

  // Lets callers construct the object directly with an AuthManager they already have.
  public static AgentCredentialsImpl newInstance(AuthManager authManager) {
    return new AgentCredentialsImpl(authManager);
  }
}
