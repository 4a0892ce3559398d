/*
 * Builds AppLoginImpl for Dagger from four login-related use cases: AgentLogin,
 * CheckLanguageAndTimezone, GetSecurityRestrictions and UpdateTotp. The providers are stored up
 * front, each resolved once per get(), and passed in order to newInstance, which runs the
 * constructor.
 */
package com.brarotro.conversations.app.usecase.login;

import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLoginImpl_Factory implements Factory<AppLoginImpl> {
  private final Provider<AgentLogin> agentLoginProvider;

  /**
   * Holds the CheckLanguageAndTimezone provider; get() and newInstance pass its value as the
   * constructor's second argument.
   */
  private final Provider<CheckLanguageAndTimezone> changeLanguageAndTimezoneProvider;

  private final Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider;

  private final Provider<UpdateTotp> updateTotpProvider;

  public AppLoginImpl_Factory(Provider<AgentLogin> agentLoginProvider,
      Provider<CheckLanguageAndTimezone> changeLanguageAndTimezoneProvider,
      Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider,
      Provider<UpdateTotp> updateTotpProvider) {
    this.agentLoginProvider = agentLoginProvider;
    this.changeLanguageAndTimezoneProvider = changeLanguageAndTimezoneProvider;
    this.getSecurityRestrictionsProvider = getSecurityRestrictionsProvider;
    this.updateTotpProvider = updateTotpProvider;
  }

  @Override
  public AppLoginImpl get() {
    // Providers are resolved left to right, agent login first and TOTP last, and a new
    // AppLoginImpl is returned on each call.
    return newInstance(agentLoginProvider.get(), changeLanguageAndTimezoneProvider.get(), getSecurityRestrictionsProvider.get(), updateTotpProvider.get());
  }

  public static AppLoginImpl_Factory create(Provider<AgentLogin> agentLoginProvider,
      Provider<CheckLanguageAndTimezone> changeLanguageAndTimezoneProvider,
      Provider<GetSecurityRestrictions> getSecurityRestrictionsProvider,
      Provider<UpdateTotp> updateTotpProvider) {
    return new AppLoginImpl_Factory(agentLoginProvider, changeLanguageAndTimezoneProvider, getSecurityRestrictionsProvider, updateTotpProvider);
  }

  public static AppLoginImpl newInstance(AgentLogin agentLogin,
      CheckLanguageAndTimezone changeLanguageAndTimezone,
      GetSecurityRestrictions getSecurityRestrictions, UpdateTotp updateTotp) {
    // The argument order must match the AppLoginImpl constructor; the four types are distinct, so
    // a mismatch fails to compile.
    return new AppLoginImpl(agentLogin, changeLanguageAndTimezone, getSecurityRestrictions, updateTotp);
  }
}
