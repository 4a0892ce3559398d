/*
 * Builds SearchCustomerViewModel instances. It holds a customer-search provider and a
 * suggested-customers provider, and on each get() takes one value from each and passes them to the
 * view model's constructor. create wraps given providers in a new factory. newInstance skips the
 * providers and takes resolved dependencies directly.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search;

import com.brarotro.conversations.app.usecase.contacts.GetSuggestedCustomers;
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase;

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
public final class SearchCustomerViewModel_Factory implements Factory<SearchCustomerViewModel> {
  // Both fields stay providers, so nothing is resolved until get() runs.
  private final Provider<SearchCustomerUseCase> searchCustomerProvider;

  private final Provider<GetSuggestedCustomers> getSuggestedCustomersProvider;

  public SearchCustomerViewModel_Factory(Provider<SearchCustomerUseCase> searchCustomerProvider,
      Provider<GetSuggestedCustomers> getSuggestedCustomersProvider) {
    this.searchCustomerProvider = searchCustomerProvider;
    this.getSuggestedCustomersProvider = getSuggestedCustomersProvider;
  }

  @Override
  public SearchCustomerViewModel get() {
    // The search use case must come first and the suggestions use case second, matching
    // newInstance and the constructor. Each call yields a new view model.
    return newInstance(searchCustomerProvider.get(), getSuggestedCustomersProvider.get());
  }

  public static SearchCustomerViewModel_Factory create(
      Provider<SearchCustomerUseCase> searchCustomerProvider,
      Provider<GetSuggestedCustomers> getSuggestedCustomersProvider) {
    return new SearchCustomerViewModel_Factory(searchCustomerProvider, getSuggestedCustomersProvider);
  }

  public static SearchCustomerViewModel newInstance(SearchCustomerUseCase searchCustomer,
      GetSuggestedCustomers getSuggestedCustomers) {
    return new SearchCustomerViewModel(searchCustomer, getSuggestedCustomers);
  }
}
