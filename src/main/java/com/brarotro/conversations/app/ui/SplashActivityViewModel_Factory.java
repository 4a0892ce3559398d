/*
 * Creates SplashActivityViewModel instances from three providers held since construction. get
 * resolves the app login, security-restriction and agent-credentials providers in that order and
 * passes the results to newInstance, which calls the view-model constructor. Each get resolves all
 * three providers again, so every call yields a new view model.
 */
package com.brarotro.conversations.app.ui;

import com.brarotro.conversations.app.usecase.agent.AgentCredentials;
import com.brarotro.conversations.app.usecase.login.AppLogin;
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictions;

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
public final class SplashActivityViewModel_Factory implements Factory<SplashActivityViewModel> {
  // Stored unresolved and read only inside get.
  private final Provider<AppLogin> appLoginProvider;

  private final Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider;

  private final Provider<AgentCredentials> agentCredentialsProvider;

  public SplashActivityViewModel_Factory(Provider<AppLogin> appLoginProvider,
      Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider,
      Provider<AgentCredentials> agentCredentialsProvider) {
    this.appLoginProvider = appLoginProvider;
    this.getSecurityRestrictionsProvider = getSecurityRestrictionsProvider;
    this.agentCredentialsProvider = agentCredentialsProvider;
  }

  // If a provider throws, the later ones are not asked and no view model is created.
  @Override
  public SplashActivityViewModel get() {
    return newInstance(appLoginProvider.get(), getSecurityRestrictionsProvider.get(), agentCredentialsProvider.get());
  }

  public static SplashActivityViewModel_Factory create(Provider<AppLogin> appLoginProvider,
      Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider,
      Provider<AgentCredentials> agentCredentialsProvider) {
    return new SplashActivityViewModel_Factory(appLoginProvider, getSecurityRestrictionsProvider, agentCredentialsProvider);
  }

  // The order differs from LoginActivityViewModel_Factory: here security restrictions come before
  // agent credentials.
  public static SplashActivityViewModel newInstance(AppLogin appLogin,
      GetSecurityRestrictions getSecurityRestrictions, AgentCredentials agentCredentials) {
    return new SplashActivityViewModel(appLogin, getSecurityRestrictions, agentCredentials);
  }
}
