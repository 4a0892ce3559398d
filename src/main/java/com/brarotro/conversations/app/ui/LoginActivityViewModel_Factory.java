/*
 * Creates LoginActivityViewModel instances from five providers captured at construction. get asks
 * each provider for a value and passes the results to newInstance, which calls the view-model
 * constructor with app login, error, credential, locale and security-restriction dependencies in
 * that order. The static create takes the same providers in the same order as the constructor.
 * Each get resolves every provider again, so repeated calls build separate view models.
 */
package com.brarotro.conversations.app.ui;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.LocaleManager;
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
public final class LoginActivityViewModel_Factory implements Factory<LoginActivityViewModel> {
  // Providers are stored unresolved, so building this factory does not construct any of its
  // dependencies.
  private final Provider<AppLogin> appLoginProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<AgentCredentials> agentCredentialsProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  // Read only inside get, each time a view model is built.
  private final Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider;

  public LoginActivityViewModel_Factory(Provider<AppLogin> appLoginProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider) {
    this.appLoginProvider = appLoginProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.agentCredentialsProvider = agentCredentialsProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.getSecurityRestrictionsProvider = getSecurityRestrictionsProvider;
  }

  // Resolves the providers left to right. If one throws, the later ones are never asked and no
  // view model is created.
  @Override
  public LoginActivityViewModel get() {
    return newInstance(appLoginProvider.get(), errorManagerProvider.get(), agentCredentialsProvider.get(), localeManagerProvider.get(), getSecurityRestrictionsProvider.get());
  }

  public static LoginActivityViewModel_Factory create(Provider<AppLogin> appLoginProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider) {
    return new LoginActivityViewModel_Factory(appLoginProvider, errorManagerProvider, agentCredentialsProvider, localeManagerProvider, getSecurityRestrictionsProvider);
  }

  // Lets a caller that holds concrete dependencies bypass the providers entirely.
  public static LoginActivityViewModel newInstance(AppLogin appLogin, ErrorManager errorManager,
      AgentCredentials agentCredentials, LocaleManager localeManager,
      GetSecurityRestrictions getSecurityRestrictions) {
    return new LoginActivityViewModel(appLogin, errorManager, agentCredentials, localeManager, getSecurityRestrictions);
  }
}
