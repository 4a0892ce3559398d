/*
 * Produces ChangeLanguageImpl objects for Dagger from a provider of a Context and a provider of
 * RestartApp. The qualifier metadata marks the Context dependency as the application context. get
 * resolves both providers and passes them to newInstance, which calls the constructor.
 */
package com.brarotro.conversations.app.usecase;

import android.content.Context;

import com.brarotro.conversations.app.usecase.login.RestartApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangeLanguageImpl_Factory implements Factory<ChangeLanguageImpl> {
  /**
   * Bound under the application-context qualifier, so it resolves to the application Context and
   * not to an activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RestartApp> restartAppProvider;

  public ChangeLanguageImpl_Factory(Provider<Context> contextProvider,
      Provider<RestartApp> restartAppProvider) {
    this.contextProvider = contextProvider;
    this.restartAppProvider = restartAppProvider;
  }

  @Override
  public ChangeLanguageImpl get() {
    // The context is resolved before RestartApp, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), restartAppProvider.get());
  }

  public static ChangeLanguageImpl_Factory create(Provider<Context> contextProvider,
      Provider<RestartApp> restartAppProvider) {
    return new ChangeLanguageImpl_Factory(contextProvider, restartAppProvider);
  }

  public static ChangeLanguageImpl newInstance(Context context, RestartApp restartApp) {
    return new ChangeLanguageImpl(context, restartApp);
  }
}
