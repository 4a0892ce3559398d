/*
 * Assembles GetSecurityRestrictionsImpl from two other use cases, IsDeviceRooted and
 * IsDeviceSecured, each drawn from its own Provider. get queries the rooted provider first and the
 * secured provider second, then passes both to newInstance in that order, matching the
 * constructor. No instance is retained, so each call builds a new object from fresh provider
 * results.
 */
package com.brarotro.conversations.app.usecase.security;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetSecurityRestrictionsImpl_Factory implements Factory<GetSecurityRestrictionsImpl> {
  private final Provider<IsDeviceRooted> isDeviceRootedProvider;

  /**
   * Queried after the rooted-check provider on each get call.
   */
  private final Provider<IsDeviceSecured> isDeviceSecuredProvider;

  public GetSecurityRestrictionsImpl_Factory(Provider<IsDeviceRooted> isDeviceRootedProvider,
      Provider<IsDeviceSecured> isDeviceSecuredProvider) {
    this.isDeviceRootedProvider = isDeviceRootedProvider;
    this.isDeviceSecuredProvider = isDeviceSecuredProvider;
  }

  @Override
  public GetSecurityRestrictionsImpl get() {
    return newInstance(isDeviceRootedProvider.get(), isDeviceSecuredProvider.get());
  }

  public static GetSecurityRestrictionsImpl_Factory create(
      Provider<IsDeviceRooted> isDeviceRootedProvider,
      Provider<IsDeviceSecured> isDeviceSecuredProvider) {
    return new GetSecurityRestrictionsImpl_Factory(isDeviceRootedProvider, isDeviceSecuredProvider);
  }

  /**
   * The argument order, rooted check first and secured check second, matches the constructor it
   * forwards to.
   */
  public static GetSecurityRestrictionsImpl newInstance(IsDeviceRooted isDeviceRooted,
      IsDeviceSecured isDeviceSecured) {
    return new GetSecurityRestrictionsImpl(isDeviceRooted, isDeviceSecured);
  }
}
