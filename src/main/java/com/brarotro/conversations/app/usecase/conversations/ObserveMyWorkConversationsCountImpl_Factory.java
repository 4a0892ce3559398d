/*
 * Builds ObserveMyWorkConversationsCountImpl objects from a SessionManager, the only dependency
 * this factory holds.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.managers.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveMyWorkConversationsCountImpl_Factory implements Factory<ObserveMyWorkConversationsCountImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ObserveMyWorkConversationsCountImpl_Factory(
      Provider<SessionManager> sessionManagerProvider) {
    // The provider is only stored here, and no SessionManager is requested until get() runs.
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ObserveMyWorkConversationsCountImpl get() {
    // Resolves the provider and forwards to newInstance, which creates a new object on every call.
    return newInstance(sessionManagerProvider.get());
  }

  public static ObserveMyWorkConversationsCountImpl_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new ObserveMyWorkConversationsCountImpl_Factory(sessionManagerProvider);
  }

  /**
   * Static path for callers that already hold a SessionManager. It bypasses any provider.
   */
  public static ObserveMyWorkConversationsCountImpl newInstance(SessionManager sessionManager) {
    return new ObserveMyWorkConversationsCountImpl(sessionManager);
  }
}
