/*
 * Builds CreateEmailConversationViewModel instances for Dagger and Hilt from eight providers, one
 * per constructor dependency. The constructor, or the static create, stores the providers
 * unchanged. get resolves each one once per call and passes the results to newInstance, which
 * invokes the ViewModel constructor. No instance is cached, so each get returns a new ViewModel,
 * while the providers' own bindings decide whether the dependencies themselves are shared.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.contacts.GetSenders;
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSenders;
import com.brarotro.conversations.app.usecase.conversations.CreateEmailConversation;
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase;
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase;
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateEmailConversationViewModel_Factory implements Factory<CreateEmailConversationViewModel> {
  private final Provider<GetStartConversationSenders> getStartConversationSendersProvider;

  private final Provider<GetSenders> getSendersProvider;

  /**
   * Typed as SearchBlockableCustomersUseCase; newInstance passes the value on as its
   * searchCustomers argument.
   */
  private final Provider<SearchBlockableCustomersUseCase> searchCustomersProvider;

  private final Provider<CreateEmailConversation> createEmailConversationProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  /**
   * Supplies the NewConvLinkCustomerUseCase that reaches the ViewModel as newConvLinkCustomer.
   */
  private final Provider<NewConvLinkCustomerUseCase> newConvLinkCustomerProvider;

  private final Provider<GetBlockedDestinationsUseCase> getBlockedDestinationsProvider;

  /**
   * Stores the eight providers without calling them, so no dependency is resolved until get runs;
   * create does the same through a static call.
   */
  public CreateEmailConversationViewModel_Factory(
      Provider<GetStartConversationSenders> getStartConversationSendersProvider,
      Provider<GetSenders> getSendersProvider,
      Provider<SearchBlockableCustomersUseCase> searchCustomersProvider,
      Provider<CreateEmailConversation> createEmailConversationProvider,
      Provider<GetAgent> getAgentProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<NewConvLinkCustomerUseCase> newConvLinkCustomerProvider,
      Provider<GetBlockedDestinationsUseCase> getBlockedDestinationsProvider) {
    this.getStartConversationSendersProvider = getStartConversationSendersProvider;
    this.getSendersProvider = getSendersProvider;
    this.searchCustomersProvider = searchCustomersProvider;
    this.createEmailConversationProvider = createEmailConversationProvider;
    this.getAgentProvider = getAgentProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.newConvLinkCustomerProvider = newConvLinkCustomerProvider;
    this.getBlockedDestinationsProvider = getBlockedDestinationsProvider;
  }

  @Override
  public CreateEmailConversationViewModel get() {
    // The eight get calls run left to right in constructor order, each once. If any provider
    // throws, no ViewModel is built and the exception reaches the caller.
    return newInstance(getStartConversationSendersProvider.get(), getSendersProvider.get(), searchCustomersProvider.get(), createEmailConversationProvider.get(), getAgentProvider.get(), errorManagerProvider.get(), newConvLinkCustomerProvider.get(), getBlockedDestinationsProvider.get());
  }

  public static CreateEmailConversationViewModel_Factory create(
      Provider<GetStartConversationSenders> getStartConversationSendersProvider,
      Provider<GetSenders> getSendersProvider,
      Provider<SearchBlockableCustomersUseCase> searchCustomersProvider,
      Provider<CreateEmailConversation> createEmailConversationProvider,
      Provider<GetAgent> getAgentProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<NewConvLinkCustomerUseCase> newConvLinkCustomerProvider,
      Provider<GetBlockedDestinationsUseCase> getBlockedDestinationsProvider) {
    return new CreateEmailConversationViewModel_Factory(getStartConversationSendersProvider, getSendersProvider, searchCustomersProvider, createEmailConversationProvider, getAgentProvider, errorManagerProvider, newConvLinkCustomerProvider, getBlockedDestinationsProvider);
  }

  /**
   * Static entry point taking ready dependencies, so a ViewModel can be built without any
   * Provider; it forwards all eight, in the same order, to the constructor.
   */
  public static CreateEmailConversationViewModel newInstance(
      GetStartConversationSenders getStartConversationSenders, GetSenders getSenders,
      SearchBlockableCustomersUseCase searchCustomers,
      CreateEmailConversation createEmailConversation, GetAgent getAgent,
      ErrorManager errorManager, NewConvLinkCustomerUseCase newConvLinkCustomer,
      GetBlockedDestinationsUseCase getBlockedDestinations) {
    return new CreateEmailConversationViewModel(getStartConversationSenders, getSenders, searchCustomers, createEmailConversation, getAgent, errorManager, newConvLinkCustomer, getBlockedDestinations);
  }
}
