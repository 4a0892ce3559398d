/*
 * Supplies GetBlockedDestinationsUseCase, built by ContactsUseCaseModule.Companion from a
 * ConversationsManager, through the provides method named for checking blocklisted destinations.
 * Empty scope and qualifier metadata make the binding unscoped and unqualified. Each get()
 * therefore resolves the manager provider and calls the module again.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.managers.ConversationsManager;
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory implements Factory<GetBlockedDestinationsUseCase> {
  /**
   * Held as a Provider, so the ConversationsManager is resolved on each get() instead of at
   * construction.
   */
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetBlockedDestinationsUseCase get() {
    // No result is kept between calls; a second get() repeats both the provider lookup and the
    // module call.
    return providesCheckDestinationsBlocklistedUseCase(conversationsManagerProvider.get());
  }

  public static ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory(conversationsManagerProvider);
  }

  public static GetBlockedDestinationsUseCase providesCheckDestinationsBlocklistedUseCase(
      ConversationsManager conversationsManager) {
    // A null use case from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ContactsUseCaseModule.Companion.providesCheckDestinationsBlocklistedUseCase(conversationsManager));
  }
}
