/*
 * Creates SupportedConversationStatusesImpl objects backed by an AuthManager drawn from a
 * Provider, with the same store-then-resolve pattern as the other factories here.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SupportedConversationStatusesImpl_Factory implements Factory<SupportedConversationStatusesImpl> {
  /**
   * Held unresolved, so the AuthManager is looked up only when get() is called.
   */
  private final Provider<AuthManager> authManagerProvider;

  public SupportedConversationStatusesImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public SupportedConversationStatusesImpl get() {
    // Each call resolves the provider again and returns a new object, so two calls never share an
    // instance.
    return newInstance(authManagerProvider.get());
  }

  public static SupportedConversationStatusesImpl_Factory create(
      Provider<AuthManager> authManagerProvider) {
    return new SupportedConversationStatusesImpl_Factory(authManagerProvider);
  }

  public static SupportedConversationStatusesImpl newInstance(AuthManager authManager) {
    return new SupportedConversationStatusesImpl(authManager);
  }
}
