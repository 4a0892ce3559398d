/*
 * Builds ObserveNetworkStateImpl objects for Dagger from a ConnectivityManager, a CoroutineScope
 * and a CoroutineDispatcher. The scope and the dispatcher are qualified, as application scope and
 * default dispatcher, so they come from those specific bindings and not from any unqualified scope
 * or dispatcher. Each get resolves all three providers and passes the values in constructor order
 * to newInstance.
 */
package com.brarotro.conversations.app.usecase;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the two qualifiers carried by the constructor's parameters, and matching bindings under
 * exactly these qualifiers must exist for the graph to resolve.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brarotro.conversations.app.di.ApplicationScope",
    "com.brarotro.conversations.app.di.DefaultDispatcher"
})
@DaggerGenerated
public final class ObserveNetworkStateImpl_Factory implements Factory<ObserveNetworkStateImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  // Resolves to the scope bound under the application-scope qualifier.
  private final Provider<CoroutineScope> applicationScopeProvider;

  // Resolves to the dispatcher bound under the default-dispatcher qualifier.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ObserveNetworkStateImpl_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ObserveNetworkStateImpl get() {
    // The connectivity manager comes first, then the scope, then the dispatcher, matching the
    // constructor.
    return newInstance(connectivityManagerProvider.get(), applicationScopeProvider.get(), dispatcherProvider.get());
  }

  public static ObserveNetworkStateImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ObserveNetworkStateImpl_Factory(connectivityManagerProvider, applicationScopeProvider, dispatcherProvider);
  }

  public static ObserveNetworkStateImpl newInstance(ConnectivityManager connectivityManager,
      CoroutineScope applicationScope, CoroutineDispatcher dispatcher) {
    return new ObserveNetworkStateImpl(connectivityManager, applicationScope, dispatcher);
  }
}
