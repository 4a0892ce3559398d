/*
 * Builds CreateConversationViewModel instances for dependency injection from eleven providers, one
 * per constructor argument. The constructor only stores the providers, so nothing is resolved
 * until get() runs. get() then asks each provider once, in constructor order, and passes the
 * results to newInstance, which calls the view model constructor. The static create method wraps
 * the same providers in a new factory, and newInstance can be used on its own when the
 * dependencies are already at hand.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.ObserveNetworkState;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabled;
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSenders;
import com.brarotro.conversations.app.usecase.contacts.SenderManagement;
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses;
import com.brarotro.conversations.sdk.managers.ConversationsManager;
import com.brarotro.conversations.sdk.managers.LivechatManager;
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase;
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Every get() call constructs a new CreateConversationViewModel, and the factory itself caches
 * nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateConversationViewModel_Factory implements Factory<CreateConversationViewModel> {
  /**
   * Providers are held instead of instances, so each dependency is looked up at get() time rather
   * than when the factory is built.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ConversationsManager> conversationsManagerProvider;

  private final Provider<LivechatManager> livechatManagerProvider;

  private final Provider<SearchBlockableCustomersUseCase> searchCustomersProvider;

  private final Provider<GetStartConversationSenders> getStartConversationSendersProvider;

  private final Provider<ObserveNetworkState> observeNetworkStateProvider;

  private final Provider<NewConvLinkCustomerUseCase> newConvLinkCustomerProvider;

  private final Provider<SupportedConversationStatuses> supportedConversationStatusesProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<SenderManagement> senderManagementProvider;

  private final Provider<IsAtomicPermissionEnabled> isAtomicPermissionEnabledProvider;

  /**
   * Stores the providers without calling any of them; the parameter order matches both create and
   * the order in which get() reads them.
   */
  public CreateConversationViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<ConversationsManager> conversationsManagerProvider,
      Provider<LivechatManager> livechatManagerProvider,
      Provider<SearchBlockableCustomersUseCase> searchCustomersProvider,
      Provider<GetStartConversationSenders> getStartConversationSendersProvider,
      Provider<ObserveNetworkState> observeNetworkStateProvider,
      Provider<NewConvLinkCustomerUseCase> newConvLinkCustomerProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetAgent> getAgentProvider, Provider<SenderManagement> senderManagementProvider,
      Provider<IsAtomicPermissionEnabled> isAtomicPermissionEnabledProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.conversationsManagerProvider = conversationsManagerProvider;
    this.livechatManagerProvider = livechatManagerProvider;
    this.searchCustomersProvider = searchCustomersProvider;
    this.getStartConversationSendersProvider = getStartConversationSendersProvider;
    this.observeNetworkStateProvider = observeNetworkStateProvider;
    this.newConvLinkCustomerProvider = newConvLinkCustomerProvider;
    this.supportedConversationStatusesProvider = supportedConversationStatusesProvider;
    this.getAgentProvider = getAgentProvider;
    this.senderManagementProvider = senderManagementProvider;
    this.isAtomicPermissionEnabledProvider = isAtomicPermissionEnabledProvider;
  }

  @Override
  public CreateConversationViewModel get() {
    // A provider that throws ends the call before any view model is built, because all eleven
    // values are gathered as arguments first.
    return newInstance(errorManagerProvider.get(), conversationsManagerProvider.get(), livechatManagerProvider.get(), searchCustomersProvider.get(), getStartConversationSendersProvider.get(), observeNetworkStateProvider.get(), newConvLinkCustomerProvider.get(), supportedConversationStatusesProvider.get(), getAgentProvider.get(), senderManagementProvider.get(), isAtomicPermissionEnabledProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a fresh factory without calling any of
   * them.
   */
  public static CreateConversationViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<ConversationsManager> conversationsManagerProvider,
      Provider<LivechatManager> livechatManagerProvider,
      Provider<SearchBlockableCustomersUseCase> searchCustomersProvider,
      Provider<GetStartConversationSenders> getStartConversationSendersProvider,
      Provider<ObserveNetworkState> observeNetworkStateProvider,
      Provider<NewConvLinkCustomerUseCase> newConvLinkCustomerProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetAgent> getAgentProvider, Provider<SenderManagement> senderManagementProvider,
      Provider<IsAtomicPermissionEnabled> isAtomicPermissionEnabledProvider) {
    return new CreateConversationViewModel_Factory(errorManagerProvider, conversationsManagerProvider, livechatManagerProvider, searchCustomersProvider, getStartConversationSendersProvider, observeNetworkStateProvider, newConvLinkCustomerProvider, supportedConversationStatusesProvider, getAgentProvider, senderManagementProvider, isAtomicPermissionEnabledProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no provider
   * involved. get() routes through here, so both paths share the same constructor call.
   */
  public static CreateConversationViewModel newInstance(ErrorManager errorManager,
      ConversationsManager conversationsManager, LivechatManager livechatManager,
      SearchBlockableCustomersUseCase searchCustomers,
      GetStartConversationSenders getStartConversationSenders,
      ObserveNetworkState observeNetworkState, NewConvLinkCustomerUseCase newConvLinkCustomer,
      SupportedConversationStatuses supportedConversationStatuses, GetAgent getAgent,
      SenderManagement senderManagement, IsAtomicPermissionEnabled isAtomicPermissionEnabled) {
    return new CreateConversationViewModel(errorManager, conversationsManager, livechatManager, searchCustomers, getStartConversationSenders, observeNetworkState, newConvLinkCustomer, supportedConversationStatuses, getAgent, senderManagement, isAtomicPermissionEnabled);
  }
}
