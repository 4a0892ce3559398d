/*
 * Supplies CreateIbssoTokenImpl instances whose only dependency is an AuthManager. The AuthManager
 * is fetched from a Provider when get is called, not when the factory is built, and each get call
 * constructs a new object.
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
public final class CreateIbssoTokenImpl_Factory implements Factory<CreateIbssoTokenImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public CreateIbssoTokenImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CreateIbssoTokenImpl get() {
    return newInstance(authManagerProvider.get());
  }

  /**
   * Only stores the provider; no AuthManager is requested until get runs.
   */
  public static CreateIbssoTokenImpl_Factory create(Provider<AuthManager> authManagerProvider) {
    return new CreateIbssoTokenImpl_Factory(authManagerProvider);
  }

  public static CreateIbssoTokenImpl newInstance(AuthManager authManager) {
    return new CreateIbssoTokenImpl(authManager);
  }
}
