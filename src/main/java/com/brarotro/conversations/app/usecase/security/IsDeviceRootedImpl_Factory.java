/*
 * Produces IsDeviceRootedImpl objects around a RootBeer instance from the RootBeer root-detection
 * library. The RootBeer instance is requested from its Provider on every get call.
 */
package com.brarotro.conversations.app.usecase.security;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class IsDeviceRootedImpl_Factory implements Factory<IsDeviceRootedImpl> {
  private final Provider<RootBeer> rootBeerProvider;

  public IsDeviceRootedImpl_Factory(Provider<RootBeer> rootBeerProvider) {
    this.rootBeerProvider = rootBeerProvider;
  }

  @Override
  public IsDeviceRootedImpl get() {
    return newInstance(rootBeerProvider.get());
  }

  public static IsDeviceRootedImpl_Factory create(Provider<RootBeer> rootBeerProvider) {
    return new IsDeviceRootedImpl_Factory(rootBeerProvider);
  }

  /**
   * Constructs directly from an existing RootBeer, skipping the provider.
   */
  public static IsDeviceRootedImpl newInstance(RootBeer rootBeer) {
    return new IsDeviceRootedImpl(rootBeer);
  }
}
