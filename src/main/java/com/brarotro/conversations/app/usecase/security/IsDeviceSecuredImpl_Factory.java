/*
 * Builds IsDeviceSecuredImpl objects from an application-qualified Context and a BuildVersion
 * helper. get resolves the Context provider and then the BuildVersion provider, passes both to
 * newInstance in that order, and returns a new object each time.
 */
package com.brarotro.conversations.app.usecase.security;

import android.content.Context;

import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class IsDeviceSecuredImpl_Factory implements Factory<IsDeviceSecuredImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the BuildVersion dependency. It is resolved only inside get, never when the factory
   * is created.
   */
  private final Provider<BuildVersion> buildVersionProvider;

  public IsDeviceSecuredImpl_Factory(Provider<Context> contextProvider,
      Provider<BuildVersion> buildVersionProvider) {
    this.contextProvider = contextProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public IsDeviceSecuredImpl get() {
    return newInstance(contextProvider.get(), buildVersionProvider.get());
  }

  public static IsDeviceSecuredImpl_Factory create(Provider<Context> contextProvider,
      Provider<BuildVersion> buildVersionProvider) {
    return new IsDeviceSecuredImpl_Factory(contextProvider, buildVersionProvider);
  }

  /**
   * Direct construction path; the arguments go to the constructor unchanged.
   */
  public static IsDeviceSecuredImpl newInstance(Context context, BuildVersion buildVersion) {
    return new IsDeviceSecuredImpl(context, buildVersion);
  }
}
