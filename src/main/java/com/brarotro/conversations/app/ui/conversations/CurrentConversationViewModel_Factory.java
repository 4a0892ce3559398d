/*
 * Builds CurrentConversationViewModel instances from six providers: five for the conversation,
 * agent and sender use cases, and one for a coroutine dispatcher. Providers are stored at
 * construction and asked for a value only when get() runs, which hands all six to newInstance and
 * so to the view model constructor. The qualifier metadata on the class ties the dispatcher to the
 * DefaultDispatcher binding rather than to an unqualified CoroutineDispatcher.
 */
package com.brarotro.conversations.app.ui.conversations;

import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.contacts.GetSocialSenders;
import com.brarotro.conversations.app.usecase.contacts.SenderManagement;
import com.brarotro.conversations.app.usecase.conversations.CurrentConversationSubscription;
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentConversationViewModel_Factory implements Factory<CurrentConversationViewModel> {
  private final Provider<CurrentConversationSubscription> currentConversationSubscriptionProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<GetFromToSetup> getFromToSetupProvider;

  private final Provider<GetSocialSenders> getSocialSendersProvider;

  private final Provider<SenderManagement> senderManagementProvider;

  // Resolved through the DefaultDispatcher qualifier named above the class, so any other
  // dispatcher binding is not picked up here.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CurrentConversationViewModel_Factory(
      Provider<CurrentConversationSubscription> currentConversationSubscriptionProvider,
      Provider<GetAgent> getAgentProvider, Provider<GetFromToSetup> getFromToSetupProvider,
      Provider<GetSocialSenders> getSocialSendersProvider,
      Provider<SenderManagement> senderManagementProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.currentConversationSubscriptionProvider = currentConversationSubscriptionProvider;
    this.getAgentProvider = getAgentProvider;
    this.getFromToSetupProvider = getFromToSetupProvider;
    this.getSocialSendersProvider = getSocialSendersProvider;
    this.senderManagementProvider = senderManagementProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CurrentConversationViewModel get() {
    // Each call fetches a value from all six providers in constructor order and creates a new view
    // model. If a provider throws, construction stops before any view model exists.
    return newInstance(currentConversationSubscriptionProvider.get(), getAgentProvider.get(), getFromToSetupProvider.get(), getSocialSendersProvider.get(), senderManagementProvider.get(), defaultDispatcherProvider.get());
  }

  // Gives the same result as the constructor, through a static method.
  public static CurrentConversationViewModel_Factory create(
      Provider<CurrentConversationSubscription> currentConversationSubscriptionProvider,
      Provider<GetAgent> getAgentProvider, Provider<GetFromToSetup> getFromToSetupProvider,
      Provider<GetSocialSenders> getSocialSendersProvider,
      Provider<SenderManagement> senderManagementProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CurrentConversationViewModel_Factory(currentConversationSubscriptionProvider, getAgentProvider, getFromToSetupProvider, getSocialSendersProvider, senderManagementProvider, defaultDispatcherProvider);
  }

  // Takes dependencies that are already resolved. The argument order must match the view model
  // constructor's parameter order.
  public static CurrentConversationViewModel newInstance(
      CurrentConversationSubscription currentConversationSubscription, GetAgent getAgent,
      GetFromToSetup getFromToSetup, GetSocialSenders getSocialSenders,
      SenderManagement senderManagement, CoroutineDispatcher defaultDispatcher) {
    return new CurrentConversationViewModel(currentConversationSubscription, getAgent, getFromToSetup, getSocialSenders, senderManagement, defaultDispatcher);
  }
}
