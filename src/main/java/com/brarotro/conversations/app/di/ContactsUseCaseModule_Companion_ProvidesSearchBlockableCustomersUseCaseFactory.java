/*
 * Supplies SearchBlockableCustomersUseCase, which ContactsUseCaseModule.Companion builds from a
 * ContactsManager. Nothing is cached here: with empty scope metadata, each get() resolves the
 * ContactsManager provider and calls the module once more. The static method lets callers that
 * already hold a manager skip the provider.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.managers.ContactsManager;
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory implements Factory<SearchBlockableCustomersUseCase> {
  /**
   * Kept as a Provider, so the ContactsManager is looked up on each get() call rather than once.
   */
  private final Provider<ContactsManager> contactsManagerProvider;

  public ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory(
      Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public SearchBlockableCustomersUseCase get() {
    return providesSearchBlockableCustomersUseCase(contactsManagerProvider.get());
  }

  public static ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory create(
      Provider<ContactsManager> contactsManagerProvider) {
    return new ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory(contactsManagerProvider);
  }

  public static SearchBlockableCustomersUseCase providesSearchBlockableCustomersUseCase(
      ContactsManager contactsManager) {
    // A null result from the module throws NullPointerException instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(ContactsUseCaseModule.Companion.providesSearchBlockableCustomersUseCase(contactsManager));
  }
}
