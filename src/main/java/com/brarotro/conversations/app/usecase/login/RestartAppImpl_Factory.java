/*
 * Produces RestartAppImpl objects from an application-qualified Context. The Context Provider is
 * resolved on each get call and its result goes straight to the constructor through newInstance.
 */
package com.brarotro.conversations.app.usecase.login;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class RestartAppImpl_Factory implements Factory<RestartAppImpl> {
  private final Provider<Context> contextProvider;

  public RestartAppImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartAppImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the Context is looked up lazily on each get.
   */
  public static RestartAppImpl_Factory create(Provider<Context> contextProvider) {
    return new RestartAppImpl_Factory(contextProvider);
  }

  public static RestartAppImpl newInstance(Context context) {
    return new RestartAppImpl(context);
  }
}
