/*
 * Produces IsFeatureFlagEnabledImpl objects around one AuthManager, fetched from its provider at
 * request time and not when the factory is created.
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
public final class IsFeatureFlagEnabledImpl_Factory implements Factory<IsFeatureFlagEnabledImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public IsFeatureFlagEnabledImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public IsFeatureFlagEnabledImpl get() {
    // A fresh use case is built per call, so holding this factory never pins a particular
    // AuthManager instance.
    return newInstance(authManagerProvider.get());
  }

  public static IsFeatureFlagEnabledImpl_Factory create(
      Provider<AuthManager> authManagerProvider) {
    return new IsFeatureFlagEnabledImpl_Factory(authManagerProvider);
  }

  /**
   * Static construction path for callers that already hold an AuthManager.
   */
  public static IsFeatureFlagEnabledImpl newInstance(AuthManager authManager) {
    return new IsFeatureFlagEnabledImpl(authManager);
  }
}
