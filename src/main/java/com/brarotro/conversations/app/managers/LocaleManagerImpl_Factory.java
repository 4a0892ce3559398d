/*
 * Builds a LocaleManagerImpl from the application Context alone. Each get() resolves the Context
 * and constructs a new instance, because no scope is recorded.
 */
package com.brarotro.conversations.app.managers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocaleManagerImpl_Factory implements Factory<LocaleManagerImpl> {
  /**
   * Qualified as ApplicationContext, so the Context handed over is the application's, which
   * outlives any single screen.
   */
  private final Provider<Context> contextProvider;

  public LocaleManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LocaleManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new LocaleManagerImpl_Factory(contextProvider);
  }

  public static LocaleManagerImpl newInstance(Context context) {
    return new LocaleManagerImpl(context);
  }
}
