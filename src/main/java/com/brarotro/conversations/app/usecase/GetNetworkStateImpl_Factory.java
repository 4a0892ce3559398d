/*
 * Creates GetNetworkStateImpl objects for Dagger by pairing Android's ConnectivityManager with a
 * BuildVersion helper. Neither dependency has a qualifier, so both come from their unqualified
 * bindings. get resolves each provider at call time and forwards the two values to newInstance in
 * constructor order.
 */
package com.brarotro.conversations.app.usecase;

import android.net.ConnectivityManager;

import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNetworkStateImpl_Factory implements Factory<GetNetworkStateImpl> {
  /**
   * Stored unresolved, so the ConnectivityManager is fetched only when get runs and not when the
   * factory is built.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  public GetNetworkStateImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BuildVersion> buildVersionProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public GetNetworkStateImpl get() {
    // ConnectivityManager comes first and BuildVersion second, matching the constructor's
    // parameters.
    return newInstance(connectivityManagerProvider.get(), buildVersionProvider.get());
  }

  public static GetNetworkStateImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<BuildVersion> buildVersionProvider) {
    return new GetNetworkStateImpl_Factory(connectivityManagerProvider, buildVersionProvider);
  }

  /**
   * Lets callers that already hold both objects build the instance without going through any
   * provider.
   */
  public static GetNetworkStateImpl newInstance(ConnectivityManager connectivityManager,
      BuildVersion buildVersion) {
    return new GetNetworkStateImpl(connectivityManager, buildVersion);
  }
}
