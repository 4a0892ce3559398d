/*
 * Dagger factory that builds CustomerInformationViewModel from eight dependency providers. One of
 * them, LinkCustomerUseCase, comes from the sdk package, while the others come from the app's
 * usecase and managers packages. Providers are stored as they are at construction and resolved
 * only in get(), which builds a new view model through newInstance on every call. The static
 * create returns a factory for a given set of providers, and the static newInstance builds a view
 * model from ready dependencies without using providers at all.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId;
import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfile;
import com.brarotro.conversations.app.usecase.contacts.UpdateCustomerAttribute;
import com.brarotro.conversations.app.usecase.conversations.handling.UnlinkCustomer;
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerInformationViewModel_Factory implements Factory<CustomerInformationViewModel> {
  private final Provider<GetCustomerProfile> getCustomerProfileProvider;

  private final Provider<UpdateCustomerAttribute> updateCustomerAttributeProvider;

  private final Provider<GetAgentZoneId> getAgentZoneIdProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Field and parameter drop the UseCase suffix of the type; newInstance uses the matching short
   * name linkCustomer.
   */
  private final Provider<LinkCustomerUseCase> linkCustomerProvider;

  private final Provider<UnlinkCustomer> unlinkCustomerProvider;

  private final Provider<GetAgent> getAgentProvider;

  /**
   * Only assigns the eight providers; none is called here, so resolution errors appear at get()
   * time instead of during construction.
   */
  public CustomerInformationViewModel_Factory(
      Provider<GetCustomerProfile> getCustomerProfileProvider,
      Provider<UpdateCustomerAttribute> updateCustomerAttributeProvider,
      Provider<GetAgentZoneId> getAgentZoneIdProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LinkCustomerUseCase> linkCustomerProvider,
      Provider<UnlinkCustomer> unlinkCustomerProvider, Provider<GetAgent> getAgentProvider) {
    this.getCustomerProfileProvider = getCustomerProfileProvider;
    this.updateCustomerAttributeProvider = updateCustomerAttributeProvider;
    this.getAgentZoneIdProvider = getAgentZoneIdProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.linkCustomerProvider = linkCustomerProvider;
    this.unlinkCustomerProvider = unlinkCustomerProvider;
    this.getAgentProvider = getAgentProvider;
  }

  @Override
  public CustomerInformationViewModel get() {
    // Resolves all eight providers in the exact order of the view model constructor;
    // GetAgentZoneId is third but GetAgent is last, so keep the arguments matched by position, not
    // by grouping. Since every type is distinct, a wrong order fails to compile rather than
    // failing silently.
    return newInstance(getCustomerProfileProvider.get(), updateCustomerAttributeProvider.get(), getAgentZoneIdProvider.get(), errorManagerProvider.get(), analyticsManagerProvider.get(), linkCustomerProvider.get(), unlinkCustomerProvider.get(), getAgentProvider.get());
  }

  public static CustomerInformationViewModel_Factory create(
      Provider<GetCustomerProfile> getCustomerProfileProvider,
      Provider<UpdateCustomerAttribute> updateCustomerAttributeProvider,
      Provider<GetAgentZoneId> getAgentZoneIdProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LinkCustomerUseCase> linkCustomerProvider,
      Provider<UnlinkCustomer> unlinkCustomerProvider, Provider<GetAgent> getAgentProvider) {
    return new CustomerInformationViewModel_Factory(getCustomerProfileProvider, updateCustomerAttributeProvider, getAgentZoneIdProvider, errorManagerProvider, analyticsManagerProvider, linkCustomerProvider, unlinkCustomerProvider, getAgentProvider);
  }

  /**
   * Takes resolved dependencies rather than providers and always returns a newly constructed view
   * model, never a shared one.
   */
  public static CustomerInformationViewModel newInstance(GetCustomerProfile getCustomerProfile,
      UpdateCustomerAttribute updateCustomerAttribute, GetAgentZoneId getAgentZoneId,
      ErrorManager errorManager, AnalyticsManager analyticsManager, LinkCustomerUseCase linkCustomer,
      UnlinkCustomer unlinkCustomer, GetAgent getAgent) {
    return new CustomerInformationViewModel(getCustomerProfile, updateCustomerAttribute, getAgentZoneId, errorManager, analyticsManager, linkCustomer, unlinkCustomer, getAgent);
  }
}
