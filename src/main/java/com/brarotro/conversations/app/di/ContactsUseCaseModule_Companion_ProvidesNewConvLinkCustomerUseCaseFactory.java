/*
 * Supplies NewConvLinkCustomerUseCase by handing three customer use cases, for search, create and
 * link, to ContactsUseCaseModule.Companion. The factory only stores the three providers. get()
 * resolves them in order and passes the instances to the static
 * providesNewConvLinkCustomerUseCase, which calls the module and refuses a null result. Empty
 * scope metadata leaves the binding unscoped, so each get() repeats the whole chain.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase;
import com.brarotro.conversations.sdk.ui.usecase.customer.CreateCustomerUseCase;
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase;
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
public final class ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory implements Factory<NewConvLinkCustomerUseCase> {
  /**
   * Stored unresolved; each provider is resolved only when get() runs.
   */
  private final Provider<SearchCustomerUseCase> searchCustomerUseCaseProvider;

  private final Provider<CreateCustomerUseCase> createCustomerUseCaseProvider;

  private final Provider<LinkCustomerUseCase> linkCustomerUseCaseProvider;

  public ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory(
      Provider<SearchCustomerUseCase> searchCustomerUseCaseProvider,
      Provider<CreateCustomerUseCase> createCustomerUseCaseProvider,
      Provider<LinkCustomerUseCase> linkCustomerUseCaseProvider) {
    this.searchCustomerUseCaseProvider = searchCustomerUseCaseProvider;
    this.createCustomerUseCaseProvider = createCustomerUseCaseProvider;
    this.linkCustomerUseCaseProvider = linkCustomerUseCaseProvider;
  }

  @Override
  public NewConvLinkCustomerUseCase get() {
    // Java evaluates arguments left to right, so the search, create and link use cases are
    // resolved in that order. An exception from one provider stops the later ones from being
    // resolved.
    return providesNewConvLinkCustomerUseCase(searchCustomerUseCaseProvider.get(), createCustomerUseCaseProvider.get(), linkCustomerUseCaseProvider.get());
  }

  public static ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory create(
      Provider<SearchCustomerUseCase> searchCustomerUseCaseProvider,
      Provider<CreateCustomerUseCase> createCustomerUseCaseProvider,
      Provider<LinkCustomerUseCase> linkCustomerUseCaseProvider) {
    // The constructor and create() take the providers in the same search, create, link order as
    // the module method.
    return new ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory(searchCustomerUseCaseProvider, createCustomerUseCaseProvider, linkCustomerUseCaseProvider);
  }

  public static NewConvLinkCustomerUseCase providesNewConvLinkCustomerUseCase(
      SearchCustomerUseCase searchCustomerUseCase,
      CreateCustomerUseCase createCustomerUseCase, LinkCustomerUseCase linkCustomerUseCase) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(ContactsUseCaseModule.Companion.providesNewConvLinkCustomerUseCase(searchCustomerUseCase, createCustomerUseCase, linkCustomerUseCase));
  }
}
