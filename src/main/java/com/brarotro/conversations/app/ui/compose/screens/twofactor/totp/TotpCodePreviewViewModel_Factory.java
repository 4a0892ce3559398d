/*
 * Builds TotpCodePreviewViewModel instances for Hilt from five injected providers. The constructor
 * or create stores the providers, and each get() pulls one value from every provider and passes
 * them to newInstance, which calls the view model constructor. Providers are only read inside
 * get(), so building the factory does not yet need any of the dependencies.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.agent.AgentCredentials;
import com.brarotro.conversations.app.usecase.login.AppLogin;
import com.brarotro.conversations.app.usecase.login.UpdateTotp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TotpCodePreviewViewModel_Factory implements Factory<TotpCodePreviewViewModel> {
  // There is one provider per view model constructor argument. These final fields are set only in
  // the constructor.
  private final Provider<UpdateTotp> updateTotpProvider;

  private final Provider<AppLogin> appLoginProvider;

  private final Provider<AgentCredentials> agentCredentialsProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TotpCodePreviewViewModel_Factory(Provider<UpdateTotp> updateTotpProvider,
      Provider<AppLogin> appLoginProvider, Provider<AgentCredentials> agentCredentialsProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.updateTotpProvider = updateTotpProvider;
    this.appLoginProvider = appLoginProvider;
    this.agentCredentialsProvider = agentCredentialsProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TotpCodePreviewViewModel get() {
    // Providers are read in the same order as the view model constructor's parameters, and a new
    // view model is returned on every call.
    return newInstance(updateTotpProvider.get(), appLoginProvider.get(), agentCredentialsProvider.get(), errorManagerProvider.get(), analyticsManagerProvider.get());
  }

  // Static twin of the constructor, so callers get a factory without naming the constructor.
  public static TotpCodePreviewViewModel_Factory create(Provider<UpdateTotp> updateTotpProvider,
      Provider<AppLogin> appLoginProvider, Provider<AgentCredentials> agentCredentialsProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TotpCodePreviewViewModel_Factory(updateTotpProvider, appLoginProvider, agentCredentialsProvider, errorManagerProvider, analyticsManagerProvider);
  }

  // Direct path that bypasses the providers, for callers that already hold all five dependencies.
  public static TotpCodePreviewViewModel newInstance(UpdateTotp updateTotp, AppLogin appLogin,
      AgentCredentials agentCredentials, ErrorManager errorManager,
      AnalyticsManager analyticsManager) {
    return new TotpCodePreviewViewModel(updateTotp, appLogin, agentCredentials, errorManager, analyticsManager);
  }
}
