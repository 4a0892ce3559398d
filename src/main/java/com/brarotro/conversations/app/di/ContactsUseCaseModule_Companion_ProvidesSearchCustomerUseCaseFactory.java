/*
 * Supplies SearchCustomerUseCase built by ContactsUseCaseModule.Companion from a ContactsManager.
 * The binding carries no scope or qualifier, so each get() fetches a manager from its provider and
 * calls the module again. providesSearchCustomerUseCase does the call and the null check for
 * callers that already have a manager.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.managers.ContactsManager;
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
public final class ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory implements Factory<SearchCustomerUseCase> {
  /**
   * Not resolved in the constructor; it is read on every get().
   */
  private final Provider<ContactsManager> contactsManagerProvider;

  public ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory(
      Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public SearchCustomerUseCase get() {
    // The provider is read first, then the module runs, so a failing ContactsManager lookup means
    // the module is never called.
    return providesSearchCustomerUseCase(contactsManagerProvider.get());
  }

  public static ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory create(
      Provider<ContactsManager> contactsManagerProvider) {
    return new ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory(contactsManagerProvider);
  }

  public static SearchCustomerUseCase providesSearchCustomerUseCase(
      ContactsManager contactsManager) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(ContactsUseCaseModule.Companion.providesSearchCustomerUseCase(contactsManager));
  }
}
