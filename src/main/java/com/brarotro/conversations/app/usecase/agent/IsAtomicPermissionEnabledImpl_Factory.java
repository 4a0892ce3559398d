/*
 * Supplies IsAtomicPermissionEnabledImpl objects built from a single AuthManager, which is read
 * from its provider only when an instance is requested.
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
public final class IsAtomicPermissionEnabledImpl_Factory implements Factory<IsAtomicPermissionEnabledImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public IsAtomicPermissionEnabledImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public IsAtomicPermissionEnabledImpl get() {
    // Each call constructs a new IsAtomicPermissionEnabledImpl. Any sharing of state comes only
    // from how the AuthManager provider is bound.
    return newInstance(authManagerProvider.get());
  }

  public static IsAtomicPermissionEnabledImpl_Factory create(
      Provider<AuthManager> authManagerProvider) {
    return new IsAtomicPermissionEnabledImpl_Factory(authManagerProvider);
  }

  /**
   * Constructs the use case without going through a provider.
   */
  public static IsAtomicPermissionEnabledImpl newInstance(AuthManager authManager) {
    return new IsAtomicPermissionEnabledImpl(authManager);
  }
}
