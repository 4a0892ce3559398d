/*
 * Builds CreateWebRTCTokenImpl objects for dependency injection. get() takes a SessionManager and
 * an AuthManager from the two stored providers and hands them to newInstance, which calls the
 * constructor, so each call yields a new object.
 */
package com.brarotro.conversations.app.usecase.call.webrtc;

import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.sdk.managers.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded here, and get() keeps no cached instance of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateWebRTCTokenImpl_Factory implements Factory<CreateWebRTCTokenImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  // Providers are stored as given, with no null check, so a null one fails only when get() runs.
  public CreateWebRTCTokenImpl_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CreateWebRTCTokenImpl get() {
    // SessionManager is fetched before AuthManager because Java evaluates arguments left to right,
    // matching the constructor's parameter order.
    return newInstance(sessionManagerProvider.get(), authManagerProvider.get());
  }

  public static CreateWebRTCTokenImpl_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<AuthManager> authManagerProvider) {
    return new CreateWebRTCTokenImpl_Factory(sessionManagerProvider, authManagerProvider);
  }

  public static CreateWebRTCTokenImpl newInstance(SessionManager sessionManager,
      AuthManager authManager) {
    return new CreateWebRTCTokenImpl(sessionManager, authManager);
  }
}
