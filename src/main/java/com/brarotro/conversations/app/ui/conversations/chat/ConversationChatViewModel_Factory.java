/*
 * Builds ConversationChatViewModel instances for Dagger from twenty-one dependencies, each held as
 * a javax.inject Provider. create wraps the providers in a factory. get asks every provider for
 * its value in parameter order and hands the results to newInstance, which calls the view model
 * constructor directly. Nothing is resolved when the factory is built; dependencies are fetched
 * only when get runs, so each view model receives whatever its providers return at that moment.
 * The only state is the set of final provider fields, written once in the constructor.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.notifications.MessageNotificationHelper;
import com.brarotro.conversations.app.usecase.agent.AgentConversationMessage;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.call.webrtc.GetActiveCall;
import com.brarotro.conversations.app.usecase.contacts.SenderManagement;
import com.brarotro.conversations.app.usecase.conversations.DraftDelete;
import com.brarotro.conversations.app.usecase.conversations.IsGuestCallConversation;
import com.brarotro.conversations.app.usecase.conversations.MarkConversationAsSeen;
import com.brarotro.conversations.app.usecase.conversations.MarkMessageAsUnseen;
import com.brarotro.conversations.app.usecase.conversations.MyWorkConversations;
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses;
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation;
import com.brarotro.conversations.app.usecase.livechat.GetLivechatWidget;
import com.brarotro.conversations.app.usecase.login.SendLogoutIntent;
import com.brarotro.conversations.app.usecase.macros.GetMacroExceptions;
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The scope metadata is empty. The qualifier metadata lists the two qualifier annotations,
 * AgentScope and DefaultDispatcher, that Dagger matches when it picks bindings for this class's
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brarotro.conversations.app.di.AgentScope",
    "com.brarotro.conversations.app.di.DefaultDispatcher"
})
@DaggerGenerated
public final class ConversationChatViewModel_Factory implements Factory<ConversationChatViewModel> {
  // There is one provider per view model dependency. The fields follow the same order as the
  // parameters of the constructor, create, get and newInstance, which keeps the four lists easy to
  // check against each other.
  private final Provider<AgentConversationMessage> agentConversationMessageProvider;

  private final Provider<UpdateConversation> updateConversationProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MessageNotificationHelper> messageNotificationHelperProvider;

  private final Provider<SendLogoutIntent> sendLogoutIntentProvider;

  private final Provider<GetActiveCall> getActiveCallProvider;

  private final Provider<MarkConversationAsSeen> markConversationAsSeenUseCaseProvider;

  // Supplies the CoroutineScope passed to the view model as agentScope. It is read once per get
  // call, so each view model gets the scope this provider returns at that time.
  private final Provider<CoroutineScope> agentScopeProvider;

  private final Provider<SupportedConversationStatuses> supportedConversationStatusesProvider;

  private final Provider<GetMacroExceptions> getMacroExceptionsProvider;

  private final Provider<GetLivechatWidget> getLivechatWidgetProvider;

  private final Provider<SenderManagement> senderManagementProvider;

  private final Provider<IsGuestCallConversation> isGuestCallConversationProvider;

  private final Provider<DraftDelete> draftDeleteProvider;

  private final Provider<MarkMessageAsUnseen> markMessageAsUnseenProvider;

  private final Provider<MyWorkConversations> myWorkConversationsProvider;

  private final Provider<GetBlockedDestinationsUseCase> getBlockedDestinationsProvider;

  // Supplies the CoroutineDispatcher passed last to the view model. It is kept apart from
  // agentScopeProvider because the two have different element types and are handed to different
  // constructor parameters.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Only stores the providers and calls none of them, so building the factory cannot fail because
  // a dependency is missing or throws; such failures surface later from get. A null provider is
  // stored as is and only causes a NullPointerException when get calls it.
  public ConversationChatViewModel_Factory(
      Provider<AgentConversationMessage> agentConversationMessageProvider,
      Provider<UpdateConversation> updateConversationProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetAgent> getAgentProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<MessageNotificationHelper> messageNotificationHelperProvider,
      Provider<SendLogoutIntent> sendLogoutIntentProvider,
      Provider<GetActiveCall> getActiveCallProvider,
      Provider<MarkConversationAsSeen> markConversationAsSeenUseCaseProvider,
      Provider<CoroutineScope> agentScopeProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetMacroExceptions> getMacroExceptionsProvider,
      Provider<GetLivechatWidget> getLivechatWidgetProvider,
      Provider<SenderManagement> senderManagementProvider,
      Provider<IsGuestCallConversation> isGuestCallConversationProvider,
      Provider<DraftDelete> draftDeleteProvider,
      Provider<MarkMessageAsUnseen> markMessageAsUnseenProvider,
      Provider<MyWorkConversations> myWorkConversationsProvider,
      Provider<GetBlockedDestinationsUseCase> getBlockedDestinationsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each assignment pairs a parameter with the field of the same name. Every provider has a
    // different element type, so swapping two of these assignments would not compile.
    this.agentConversationMessageProvider = agentConversationMessageProvider;
    this.updateConversationProvider = updateConversationProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getAgentProvider = getAgentProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.messageNotificationHelperProvider = messageNotificationHelperProvider;
    this.sendLogoutIntentProvider = sendLogoutIntentProvider;
    this.getActiveCallProvider = getActiveCallProvider;
    this.markConversationAsSeenUseCaseProvider = markConversationAsSeenUseCaseProvider;
    this.agentScopeProvider = agentScopeProvider;
    this.supportedConversationStatusesProvider = supportedConversationStatusesProvider;
    this.getMacroExceptionsProvider = getMacroExceptionsProvider;
    this.getLivechatWidgetProvider = getLivechatWidgetProvider;
    this.senderManagementProvider = senderManagementProvider;
    this.isGuestCallConversationProvider = isGuestCallConversationProvider;
    this.draftDeleteProvider = draftDeleteProvider;
    this.markMessageAsUnseenProvider = markMessageAsUnseenProvider;
    this.myWorkConversationsProvider = myWorkConversationsProvider;
    this.getBlockedDestinationsProvider = getBlockedDestinationsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Calls each provider's get exactly once, left to right in parameter order, then builds one view
  // model through newInstance. Whether two calls to this method share dependency objects depends
  // on each provider: a provider for a scoped binding may return the same object every time, while
  // an unscoped one may return a new one. If any provider throws, the exception propagates and no
  // view model is built, although the providers earlier in the list have already been called.
  @Override
  public ConversationChatViewModel get() {
    return newInstance(agentConversationMessageProvider.get(), updateConversationProvider.get(), errorManagerProvider.get(), analyticsManagerProvider.get(), getAgentProvider.get(), sessionManagerProvider.get(), messageNotificationHelperProvider.get(), sendLogoutIntentProvider.get(), getActiveCallProvider.get(), markConversationAsSeenUseCaseProvider.get(), agentScopeProvider.get(), supportedConversationStatusesProvider.get(), getMacroExceptionsProvider.get(), getLivechatWidgetProvider.get(), senderManagementProvider.get(), isGuestCallConversationProvider.get(), draftDeleteProvider.get(), markMessageAsUnseenProvider.get(), myWorkConversationsProvider.get(), getBlockedDestinationsProvider.get(), dispatcherProvider.get());
  }

  // Static entry point equivalent to the constructor. It allocates a new factory on every call and
  // keeps no cache, so a caller that needs one shared factory must hold on to the returned
  // instance.
  public static ConversationChatViewModel_Factory create(
      Provider<AgentConversationMessage> agentConversationMessageProvider,
      Provider<UpdateConversation> updateConversationProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetAgent> getAgentProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<MessageNotificationHelper> messageNotificationHelperProvider,
      Provider<SendLogoutIntent> sendLogoutIntentProvider,
      Provider<GetActiveCall> getActiveCallProvider,
      Provider<MarkConversationAsSeen> markConversationAsSeenUseCaseProvider,
      Provider<CoroutineScope> agentScopeProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetMacroExceptions> getMacroExceptionsProvider,
      Provider<GetLivechatWidget> getLivechatWidgetProvider,
      Provider<SenderManagement> senderManagementProvider,
      Provider<IsGuestCallConversation> isGuestCallConversationProvider,
      Provider<DraftDelete> draftDeleteProvider,
      Provider<MarkMessageAsUnseen> markMessageAsUnseenProvider,
      Provider<MyWorkConversations> myWorkConversationsProvider,
      Provider<GetBlockedDestinationsUseCase> getBlockedDestinationsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ConversationChatViewModel_Factory(agentConversationMessageProvider, updateConversationProvider, errorManagerProvider, analyticsManagerProvider, getAgentProvider, sessionManagerProvider, messageNotificationHelperProvider, sendLogoutIntentProvider, getActiveCallProvider, markConversationAsSeenUseCaseProvider, agentScopeProvider, supportedConversationStatusesProvider, getMacroExceptionsProvider, getLivechatWidgetProvider, senderManagementProvider, isGuestCallConversationProvider, draftDeleteProvider, markMessageAsUnseenProvider, myWorkConversationsProvider, getBlockedDestinationsProvider, dispatcherProvider);
  }

  // Builds the view model from dependencies that are already resolved, without touching any
  // provider, for callers that have the instances in hand. Arguments reach the
  // ConversationChatViewModel constructor by position, so their order here must match that
  // constructor's parameter order.
  public static ConversationChatViewModel newInstance(
      AgentConversationMessage agentConversationMessage,
      UpdateConversation updateConversation, ErrorManager errorManager,
      AnalyticsManager analyticsManager, GetAgent getAgent, SessionManager sessionManager,
      MessageNotificationHelper messageNotificationHelper, SendLogoutIntent sendLogoutIntent,
      GetActiveCall getActiveCall, MarkConversationAsSeen markConversationAsSeenUseCase,
      CoroutineScope agentScope,
      SupportedConversationStatuses supportedConversationStatuses,
      GetMacroExceptions getMacroExceptions, GetLivechatWidget getLivechatWidget,
      SenderManagement senderManagement, IsGuestCallConversation isGuestCallConversation,
      DraftDelete draftDelete, MarkMessageAsUnseen markMessageAsUnseen,
      MyWorkConversations myWorkConversations,
      GetBlockedDestinationsUseCase getBlockedDestinations,
      CoroutineDispatcher dispatcher) {
    // No null checks or conversions happen here; each argument is handed to the constructor
    // exactly as received.
    return new ConversationChatViewModel(agentConversationMessage, updateConversation, errorManager, analyticsManager, getAgent, sessionManager, messageNotificationHelper, sendLogoutIntent, getActiveCall, markConversationAsSeenUseCase, agentScope, supportedConversationStatuses, getMacroExceptions, getLivechatWidget, senderManagement, isGuestCallConversation, draftDelete, markMessageAsUnseen, myWorkConversations, getBlockedDestinations, dispatcher);
  }
}
