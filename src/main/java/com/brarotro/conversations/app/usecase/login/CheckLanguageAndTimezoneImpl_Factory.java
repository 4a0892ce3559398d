/*
 * Builds CheckLanguageAndTimezoneImpl objects for dependency injection. It holds one Provider per
 * constructor dependency and resolves them only when an instance is requested. The qualifier
 * metadata names the Hilt ApplicationContext qualifier, which marks the Context binding this
 * factory uses. create wraps the five providers, get asks each provider for a value and passes the
 * results to newInstance, and newInstance calls the constructor directly. The factory keeps no
 * built instance, so every get call yields a new object.
 */
package com.brarotro.conversations.app.usecase.login;

import android.content.Context;

import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId;
import com.brarotro.conversations.app.usecase.conversations.InfoMessages;
import com.brarotro.conversations.sdk.managers.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class CheckLanguageAndTimezoneImpl_Factory implements Factory<CheckLanguageAndTimezoneImpl> {
  /**
   * Supplies the Context dependency, the one bound under the ApplicationContext qualifier named on
   * the class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetAgentZoneId> getAgentZoneIdProvider;

  private final Provider<InfoMessages> infoMessagesProvider;

  private final Provider<RestartApp> restartAppProvider;

  public CheckLanguageAndTimezoneImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider, Provider<GetAgentZoneId> getAgentZoneIdProvider,
      Provider<InfoMessages> infoMessagesProvider, Provider<RestartApp> restartAppProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.getAgentZoneIdProvider = getAgentZoneIdProvider;
    this.infoMessagesProvider = infoMessagesProvider;
    this.restartAppProvider = restartAppProvider;
  }

  @Override
  public CheckLanguageAndTimezoneImpl get() {
    // Providers are queried in constructor parameter order on every call. If one of them throws,
    // the exception propagates and no object is built.
    return newInstance(contextProvider.get(), authManagerProvider.get(), getAgentZoneIdProvider.get(), infoMessagesProvider.get(), restartAppProvider.get());
  }

  public static CheckLanguageAndTimezoneImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider, Provider<GetAgentZoneId> getAgentZoneIdProvider,
      Provider<InfoMessages> infoMessagesProvider, Provider<RestartApp> restartAppProvider) {
    return new CheckLanguageAndTimezoneImpl_Factory(contextProvider, authManagerProvider, getAgentZoneIdProvider, infoMessagesProvider, restartAppProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the use case without providers. The
   * argument order matches the constructor.
   */
  public static CheckLanguageAndTimezoneImpl newInstance(Context context, AuthManager authManager,
      GetAgentZoneId getAgentZoneId, InfoMessages infoMessages, RestartApp restartApp) {
    return new CheckLanguageAndTimezoneImpl(context, authManager, getAgentZoneId, infoMessages, restartApp);
  }
}
