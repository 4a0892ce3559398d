/*
 * Builds AmplitudeAnalyticsManager objects for Dagger from four providers: an Amplitude client,
 * the GetAgentLocale use case, the application Context and the application-wide CoroutineScope.
 * The providers are stored at construction. Each get() pulls one value from every provider and
 * passes the four values to the manager's constructor through newInstance.
 */
package com.brarotro.conversations.app.managers.analytics;

import android.content.Context;

import com.amplitude.android.Amplitude;
import com.brarotro.conversations.app.usecase.agent.GetAgentLocale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.brarotro.conversations.app.di.ApplicationScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmplitudeAnalyticsManager_Factory implements Factory<AmplitudeAnalyticsManager> {
  private final Provider<Amplitude> amplitudeProvider;

  private final Provider<GetAgentLocale> getAgentLocaleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public AmplitudeAnalyticsManager_Factory(Provider<Amplitude> amplitudeProvider,
      Provider<GetAgentLocale> getAgentLocaleProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.amplitudeProvider = amplitudeProvider;
    this.getAgentLocaleProvider = getAgentLocaleProvider;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AmplitudeAnalyticsManager get() {
    // Each call builds a new manager, reading the providers left to right. Whether they hand back
    // shared objects depends on how those bindings are scoped.
    return newInstance(amplitudeProvider.get(), getAgentLocaleProvider.get(), contextProvider.get(), appScopeProvider.get());
  }

  public static AmplitudeAnalyticsManager_Factory create(Provider<Amplitude> amplitudeProvider,
      Provider<GetAgentLocale> getAgentLocaleProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new AmplitudeAnalyticsManager_Factory(amplitudeProvider, getAgentLocaleProvider, contextProvider, appScopeProvider);
  }

  // Static, so code that already holds the four values can construct the manager directly without
  // going through any provider.
  public static AmplitudeAnalyticsManager newInstance(Amplitude amplitude,
      GetAgentLocale getAgentLocale, Context context, CoroutineScope appScope) {
    return new AmplitudeAnalyticsManager(amplitude, getAgentLocale, context, appScope);
  }
}
