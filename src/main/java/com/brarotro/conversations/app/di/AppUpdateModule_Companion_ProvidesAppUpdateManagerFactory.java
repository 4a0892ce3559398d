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
 * Dagger factory for the Play Core update manager. The component applies singleton scope, so get()
 * calls outside it each build a new manager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  public AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The application context is resolved lazily on each call.
    return providesAppUpdateManager(contextProvider.get());
  }

  public static AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager providesAppUpdateManager(Context context) {
    // Fails at injection time if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.providesAppUpdateManager(context));
  }
}
