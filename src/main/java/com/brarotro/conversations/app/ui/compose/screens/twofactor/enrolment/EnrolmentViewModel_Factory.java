/*
 * Builds EnrolmentViewModel instances from providers of the TOTP update use case and the
 * analytics, locale and options managers. The constructor and create only store the four
 * providers. get resolves each provider at call time and passes the results to newInstance, which
 * invokes the view model constructor. Callers that already hold the four dependencies can use
 * newInstance directly.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment;

import com.brarotro.conversations.app.managers.LocaleManager;
import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.login.UpdateTotp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrolmentViewModel_Factory implements Factory<EnrolmentViewModel> {
  /**
   * Providers are kept unresolved so that each get call obtains its dependencies at that moment
   * rather than when the factory is built.
   */
  private final Provider<UpdateTotp> updateTotpProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  /**
   * Stores the providers without calling them; the parameter order matches the order get passes
   * their values to newInstance.
   */
  public EnrolmentViewModel_Factory(Provider<UpdateTotp> updateTotpProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<OptionsManager> optionsManagerProvider) {
    this.updateTotpProvider = updateTotpProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.optionsManagerProvider = optionsManagerProvider;
  }

  /**
   * Resolves the four providers left to right on every call and builds a new view model each time.
   * An exception from any provider stops construction.
   */
  @Override
  public EnrolmentViewModel get() {
    return newInstance(updateTotpProvider.get(), analyticsManagerProvider.get(), localeManagerProvider.get(), optionsManagerProvider.get());
  }

  public static EnrolmentViewModel_Factory create(Provider<UpdateTotp> updateTotpProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<OptionsManager> optionsManagerProvider) {
    return new EnrolmentViewModel_Factory(updateTotpProvider, analyticsManagerProvider, localeManagerProvider, optionsManagerProvider);
  }

  /**
   * Positional pass-through to the EnrolmentViewModel constructor, so its parameter order must
   * stay the same as that constructor's.
   */
  public static EnrolmentViewModel newInstance(UpdateTotp updateTotp,
      AnalyticsManager analyticsManager, LocaleManager localeManager,
      OptionsManager optionsManager) {
    return new EnrolmentViewModel(updateTotp, analyticsManager, localeManager, optionsManager);
  }
}
