/*
 * Obtains an Android PowerManager by passing a Context, qualified as the Hilt application context,
 * to ManagersModule.Companion.providesPowerManager. The constructor only stores the Context
 * provider, and get() resolves it and delegates to the static providesPowerManager, which refuses
 * a null result.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagersModule_Companion_ProvidesPowerManagerFactory implements Factory<PowerManager> {
  private final Provider<Context> contextProvider;

  public ManagersModule_Companion_ProvidesPowerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // Every get() triggers a fresh module call, since this factory caches neither the Context nor
    // the PowerManager.
    return providesPowerManager(contextProvider.get());
  }

  public static ManagersModule_Companion_ProvidesPowerManagerFactory create(
      Provider<Context> contextProvider) {
    return new ManagersModule_Companion_ProvidesPowerManagerFactory(contextProvider);
  }

  public static PowerManager providesPowerManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ManagersModule.Companion.providesPowerManager(context));
  }
}
