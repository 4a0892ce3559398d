/*
 * Supplies LinkCustomerUseCase, which ConversationUseCaseModule.Companion builds from a
 * ConversationsManager. Because the binding is unscoped, each get() resolves the manager provider
 * and passes it to providesLinkCustomer. That method calls the module and rejects a null return.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.sdk.managers.ConversationsManager;
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory implements Factory<LinkCustomerUseCase> {
  /**
   * Provider of the ConversationsManager, resolved lazily inside get() and never at construction.
   */
  private final Provider<ConversationsManager> conversationManagerProvider;

  public ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory(
      Provider<ConversationsManager> conversationManagerProvider) {
    this.conversationManagerProvider = conversationManagerProvider;
  }

  @Override
  public LinkCustomerUseCase get() {
    return providesLinkCustomer(conversationManagerProvider.get());
  }

  public static ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory create(
      Provider<ConversationsManager> conversationManagerProvider) {
    return new ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory(conversationManagerProvider);
  }

  /**
   * Static path usable without a factory instance; it throws NullPointerException when the module
   * returns null.
   */
  public static LinkCustomerUseCase providesLinkCustomer(
      ConversationsManager conversationManager) {
    return Preconditions.checkNotNullFromProvides(ConversationUseCaseModule.Companion.providesLinkCustomer(conversationManager));
  }
}
