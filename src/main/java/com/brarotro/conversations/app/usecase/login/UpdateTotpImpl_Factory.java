/*
 * Creates UpdateTotpImpl instances around an AuthManager obtained from a Provider each time get
 * runs. Nothing is cached here, so repeated get calls give distinct objects.
 */
package com.brarotro.conversations.app.usecase.login;

import com.brarotro.conversations.sdk.managers.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateTotpImpl_Factory implements Factory<UpdateTotpImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public UpdateTotpImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * The factory only forwards the AuthManager; which instance arrives depends on the provider's
   * binding.
   */
  @Override
  public UpdateTotpImpl get() {
    return newInstance(authManagerProvider.get());
  }

  public static UpdateTotpImpl_Factory create(Provider<AuthManager> authManagerProvider) {
    return new UpdateTotpImpl_Factory(authManagerProvider);
  }

  /**
   * Bypasses the provider when an AuthManager is already at hand.
   */
  public static UpdateTotpImpl newInstance(AuthManager authManager) {
    return new UpdateTotpImpl(authManager);
  }
}
