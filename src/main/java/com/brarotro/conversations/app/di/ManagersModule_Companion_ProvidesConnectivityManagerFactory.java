/*
 * Supplies Android's ConnectivityManager by passing a Context from its provider to
 * ManagersModule.Companion.providesConnectivityManager, and rejects a null result. The context
 * comes through the ApplicationContext qualifier recorded on the class. Each get() fetches the
 * context and calls the companion again.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier so that the Context dependency is matched to the
 * application-level context binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagersModule_Companion_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  // Read on each get(), so the context is obtained only when a ConnectivityManager is requested.
  private final Provider<Context> contextProvider;

  public ManagersModule_Companion_ProvidesConnectivityManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(contextProvider.get());
  }

  public static ManagersModule_Companion_ProvidesConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new ManagersModule_Companion_ProvidesConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(Context context) {
    // Throws NullPointerException if the companion returns null for the service.
    return Preconditions.checkNotNullFromProvides(ManagersModule.Companion.providesConnectivityManager(context));
  }
}
