/*
 * Builds ConversationsViewModel instances for Dagger from eleven providers of use cases and
 * managers. The constructor and create() only store the providers, and nothing is resolved until
 * get() is called. get() then asks every provider for a value in declaration order and hands the
 * values to newInstance, which forwards them positionally to the ConversationsViewModel
 * constructor. Because each get() queries the providers again, every call yields a new view model.
 */
package com.brarotro.conversations.app.ui.conversations.list;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.GetNetworkState;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAgentStatus;
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabled;
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent;
import com.brarotro.conversations.app.usecase.conversations.GetConversationView;
import com.brarotro.conversations.app.usecase.conversations.InfoMessages;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEvents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationsViewModel_Factory implements Factory<ConversationsViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved on each get()
   * and not when the factory is built.
   */
  private final Provider<GetAgent> getAgentProvider;

  private final Provider<SubscribeAgent> subscribeAgentProvider;

  private final Provider<GetNetworkState> getNetworkStateProvider;

  /**
   * Holds the InfoMessages provider; its name carries a UseCase suffix matching the
   * infoMessagesUseCase parameter of newInstance.
   */
  private final Provider<InfoMessages> infoMessagesUseCaseProvider;

  private final Provider<GetConversationView> getConversationViewProvider;

  private final Provider<SubscribeMyWorkConversationsEvents> subscribeMyWorkConversationsEventsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetAgentStatus> getAgentStatusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<IsAtomicPermissionEnabled> isAtomicPermissionEnabledProvider;

  /**
   * Stores the eleven providers unchanged and calls none of them, so no dependency is built while
   * the graph is being wired.
   */
  public ConversationsViewModel_Factory(Provider<GetAgent> getAgentProvider,
      Provider<SubscribeAgent> subscribeAgentProvider,
      Provider<GetNetworkState> getNetworkStateProvider,
      Provider<InfoMessages> infoMessagesUseCaseProvider,
      Provider<GetConversationView> getConversationViewProvider,
      Provider<SubscribeMyWorkConversationsEvents> subscribeMyWorkConversationsEventsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgentStatus> getAgentStatusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<IsAtomicPermissionEnabled> isAtomicPermissionEnabledProvider) {
    this.getAgentProvider = getAgentProvider;
    this.subscribeAgentProvider = subscribeAgentProvider;
    this.getNetworkStateProvider = getNetworkStateProvider;
    this.infoMessagesUseCaseProvider = infoMessagesUseCaseProvider;
    this.getConversationViewProvider = getConversationViewProvider;
    this.subscribeMyWorkConversationsEventsProvider = subscribeMyWorkConversationsEventsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAgentStatusProvider = getAgentStatusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.isAtomicPermissionEnabledProvider = isAtomicPermissionEnabledProvider;
  }

  @Override
  public ConversationsViewModel get() {
    // Calls the eleven providers left to right in argument order. If one throws, the providers
    // after it are never queried and no view model is built; for example, a failing
    // errorManagerProvider leaves getAgentStatusProvider, analyticsManagerProvider and
    // isAtomicPermissionEnabledProvider untouched.
    return newInstance(getAgentProvider.get(), subscribeAgentProvider.get(), getNetworkStateProvider.get(), infoMessagesUseCaseProvider.get(), getConversationViewProvider.get(), subscribeMyWorkConversationsEventsProvider.get(), sessionManagerProvider.get(), errorManagerProvider.get(), getAgentStatusProvider.get(), analyticsManagerProvider.get(), isAtomicPermissionEnabledProvider.get());
  }

  /**
   * Does the same as the constructor with the same providers in the same order. The eleven
   * Provider types all have distinct type arguments, so passing two of them in swapped positions
   * does not compile.
   */
  public static ConversationsViewModel_Factory create(Provider<GetAgent> getAgentProvider,
      Provider<SubscribeAgent> subscribeAgentProvider,
      Provider<GetNetworkState> getNetworkStateProvider,
      Provider<InfoMessages> infoMessagesUseCaseProvider,
      Provider<GetConversationView> getConversationViewProvider,
      Provider<SubscribeMyWorkConversationsEvents> subscribeMyWorkConversationsEventsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgentStatus> getAgentStatusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<IsAtomicPermissionEnabled> isAtomicPermissionEnabledProvider) {
    return new ConversationsViewModel_Factory(getAgentProvider, subscribeAgentProvider, getNetworkStateProvider, infoMessagesUseCaseProvider, getConversationViewProvider, subscribeMyWorkConversationsEventsProvider, sessionManagerProvider, errorManagerProvider, getAgentStatusProvider, analyticsManagerProvider, isAtomicPermissionEnabledProvider);
  }

  /**
   * Builds the view model from already-resolved values without going through the providers.
   * Parameter order must match the ConversationsViewModel constructor exactly, so adding or
   * reordering a constructor dependency means updating the fields, the constructor, create, get
   * and this method together.
   */
  public static ConversationsViewModel newInstance(GetAgent getAgent, SubscribeAgent subscribeAgent,
      GetNetworkState getNetworkState, InfoMessages infoMessagesUseCase,
      GetConversationView getConversationView,
      SubscribeMyWorkConversationsEvents subscribeMyWorkConversationsEvents,
      SessionManager sessionManager, ErrorManager errorManager, GetAgentStatus getAgentStatus,
      AnalyticsManager analyticsManager, IsAtomicPermissionEnabled isAtomicPermissionEnabled) {
    return new ConversationsViewModel(getAgent, subscribeAgent, getNetworkState, infoMessagesUseCase, getConversationView, subscribeMyWorkConversationsEvents, sessionManager, errorManager, getAgentStatus, analyticsManager, isAtomicPermissionEnabled);
  }
}
