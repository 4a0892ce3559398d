/*
 * Builds the Play Core AppUpdateManager through AppUpdateModule.Companion, handing it a Context
 * taken from an injected provider. The Context is requested on every get() rather than stored. The
 * static providesAppUpdateManager is the one place that calls the module and enforces a non-null
 * result.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the Play in-app update manager; the singleton component caches what it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  // Provider of the application Context; it is held, not resolved, until get() runs.
  private final Provider<Context> contextProvider;

  public AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return providesAppUpdateManager(contextProvider.get());
  }

  public static AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager providesAppUpdateManager(Context context) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.providesAppUpdateManager(context));
  }
}
