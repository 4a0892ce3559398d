/*
 * Supplies CreateCustomerUseCase to Dagger by combining a PeopleManager and a
 * SearchCustomerUseCase in ContactsUseCaseModule.Companion. The binding is unscoped. Every get()
 * resolves both providers and asks the module again.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.managers.PeopleManager;
import com.brarotro.conversations.sdk.ui.usecase.customer.CreateCustomerUseCase;
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory implements Factory<CreateCustomerUseCase> {
  /**
   * Both providers are stored unresolved and read only inside get(), never in the constructor.
   */
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<SearchCustomerUseCase> searchCustomerUseCaseProvider;

  public ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory(
      Provider<PeopleManager> peopleManagerProvider,
      Provider<SearchCustomerUseCase> searchCustomerUseCaseProvider) {
    this.peopleManagerProvider = peopleManagerProvider;
    this.searchCustomerUseCaseProvider = searchCustomerUseCaseProvider;
  }

  @Override
  public CreateCustomerUseCase get() {
    // Arguments are resolved left to right, so PeopleManager is obtained before
    // SearchCustomerUseCase. A failure in the first skips the second.
    return providesCreateCustomerUseCase(peopleManagerProvider.get(), searchCustomerUseCaseProvider.get());
  }

  public static ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory create(
      Provider<PeopleManager> peopleManagerProvider,
      Provider<SearchCustomerUseCase> searchCustomerUseCaseProvider) {
    return new ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory(peopleManagerProvider, searchCustomerUseCaseProvider);
  }

  /**
   * Static entry that calls the module with ready instances and throws NullPointerException if the
   * module returns null.
   */
  public static CreateCustomerUseCase providesCreateCustomerUseCase(PeopleManager peopleManager,
      SearchCustomerUseCase searchCustomerUseCase) {
    return Preconditions.checkNotNullFromProvides(ContactsUseCaseModule.Companion.providesCreateCustomerUseCase(peopleManager, searchCustomerUseCase));
  }
}
