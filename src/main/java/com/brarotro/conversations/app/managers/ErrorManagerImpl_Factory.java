/*
 * Builds ErrorManagerImpl from the application Context and an AnalyticsManager. get() resolves
 * both from their providers on each call and passes them to the constructor through newInstance.
 * No scope is recorded, so each call yields a new ErrorManagerImpl.
 */
package com.brarotro.conversations.app.managers;

import android.content.Context;

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ErrorManagerImpl_Factory implements Factory<ErrorManagerImpl> {
  /**
   * Qualified as ApplicationContext on the class, so the Context given to ErrorManagerImpl is the
   * application's and not an Activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ErrorManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ErrorManagerImpl get() {
    // The Context is resolved before the analytics manager, and if either provider throws, no
    // instance is built.
    return newInstance(contextProvider.get(), analyticsManagerProvider.get());
  }

  public static ErrorManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ErrorManagerImpl_Factory(contextProvider, analyticsManagerProvider);
  }

  /**
   * Builds the instance directly when both dependencies are already at hand, without going through
   * providers.
   */
  public static ErrorManagerImpl newInstance(Context context, AnalyticsManager analyticsManager) {
    return new ErrorManagerImpl(context, analyticsManager);
  }
}
