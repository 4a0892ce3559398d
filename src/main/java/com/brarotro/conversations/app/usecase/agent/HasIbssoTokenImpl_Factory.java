/*
 * Provides HasIbssoTokenImpl instances that are backed by an AuthManager rather than an
 * AgentsManager, so this use case depends only on that one manager.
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
public final class HasIbssoTokenImpl_Factory implements Factory<HasIbssoTokenImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public HasIbssoTokenImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public HasIbssoTokenImpl get() {
    // Resolves the AuthManager lazily on each call and wraps it in a fresh HasIbssoTokenImpl.
    return newInstance(authManagerProvider.get());
  }

  public static HasIbssoTokenImpl_Factory create(Provider<AuthManager> authManagerProvider) {
    return new HasIbssoTokenImpl_Factory(authManagerProvider);
  }

  /**
   * Builds the use case directly from an AuthManager the caller already has.
   */
  public static HasIbssoTokenImpl newInstance(AuthManager authManager) {
    return new HasIbssoTokenImpl(authManager);
  }
}
