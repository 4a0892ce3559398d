/*
 * Supplies an Amplitude analytics client to Dagger by wrapping the static call on
 * AnalyticsModule.Companion. get() pulls a Context from the injected provider and hands it to
 * provideAmplitudeSdk, which rejects a null result. The metadata marks the binding
 * Singleton-scoped and the Context as the application one.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import com.amplitude.android.Amplitude;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideAmplitudeSdkFactory implements Factory<Amplitude> {
  /**
   * Held as a Provider, so the Context is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public AnalyticsModule_Companion_ProvideAmplitudeSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Amplitude get() {
    return provideAmplitudeSdk(contextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideAmplitudeSdkFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsModule_Companion_ProvideAmplitudeSdkFactory(contextProvider);
  }

  public static Amplitude provideAmplitudeSdk(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // injection site ever receives null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAmplitudeSdk(context));
  }
}
