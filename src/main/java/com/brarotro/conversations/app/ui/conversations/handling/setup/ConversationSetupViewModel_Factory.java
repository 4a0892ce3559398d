/*
 * Assembles ConversationSetupViewModel instances from twelve providers. They cover use cases for
 * updating, assigning and changing the queue of a conversation, and for looking up the agent, a
 * queue, the agent's queues and the supported statuses. They also cover an ErrorManager, an
 * AnalyticsManager, a QueueRepo, and the agents and conversations managers from the sdk package.
 * Providers are stored once, through the constructor or create(); every get() resolves all twelve
 * in declared order and passes them to newInstance, which calls the view model constructor in the
 * same order. Nothing is cached, so each get() yields a new view model.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.repositories.QueueRepo;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues;
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses;
import com.brarotro.conversations.app.usecase.conversations.handling.AssignConversation;
import com.brarotro.conversations.app.usecase.conversations.handling.ChangeConversationQueue;
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation;
import com.brarotro.conversations.app.usecase.queues.GetQueue;
import com.brarotro.conversations.sdk.managers.AgentsManager;
import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list means every dependency here is looked up by its type alone, unlike
 * AssigneeViewModel_Factory, which records AgentScope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationSetupViewModel_Factory implements Factory<ConversationSetupViewModel> {
  private final Provider<UpdateConversation> updateConversationProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetAgent> getAgentProvider;

  /**
   * This field and conversationsManagerProvider are the two dependencies drawn from the sdk
   * package; the rest come from the app's managers, repositories and use cases.
   */
  private final Provider<AgentsManager> agentsManagerProvider;

  /**
   * QueueRepo is passed alongside the GetQueue and GetAgentQueues use cases, so the view model
   * receives both a repository and use cases for queues.
   */
  private final Provider<QueueRepo> queueRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AssignConversation> assignConversationProvider;

  private final Provider<ChangeConversationQueue> changeConversationQueueProvider;

  private final Provider<GetQueue> getQueueProvider;

  private final Provider<SupportedConversationStatuses> supportedConversationStatusesProvider;

  private final Provider<GetAgentQueues> getAgentQueuesProvider;

  private final Provider<ConversationsManager> conversationsManagerProvider;

  /**
   * The parameter order here matches the order in create() and newInstance. No provider is called
   * at this point, so building the factory creates no dependency.
   */
  public ConversationSetupViewModel_Factory(
      Provider<UpdateConversation> updateConversationProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgent> getAgentProvider,
      Provider<AgentsManager> agentsManagerProvider, Provider<QueueRepo> queueRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AssignConversation> assignConversationProvider,
      Provider<ChangeConversationQueue> changeConversationQueueProvider,
      Provider<GetQueue> getQueueProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider,
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.updateConversationProvider = updateConversationProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAgentProvider = getAgentProvider;
    this.agentsManagerProvider = agentsManagerProvider;
    this.queueRepoProvider = queueRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.assignConversationProvider = assignConversationProvider;
    this.changeConversationQueueProvider = changeConversationQueueProvider;
    this.getQueueProvider = getQueueProvider;
    this.supportedConversationStatusesProvider = supportedConversationStatusesProvider;
    this.getAgentQueuesProvider = getAgentQueuesProvider;
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public ConversationSetupViewModel get() {
    // All twelve providers are called on every get(), in field order. The declared parameter types
    // all differ, so a misordered argument is caught by the compiler unless one type is assignable
    // to another.
    return newInstance(updateConversationProvider.get(), errorManagerProvider.get(), getAgentProvider.get(), agentsManagerProvider.get(), queueRepoProvider.get(), analyticsManagerProvider.get(), assignConversationProvider.get(), changeConversationQueueProvider.get(), getQueueProvider.get(), supportedConversationStatusesProvider.get(), getAgentQueuesProvider.get(), conversationsManagerProvider.get());
  }

  public static ConversationSetupViewModel_Factory create(
      Provider<UpdateConversation> updateConversationProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgent> getAgentProvider,
      Provider<AgentsManager> agentsManagerProvider, Provider<QueueRepo> queueRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AssignConversation> assignConversationProvider,
      Provider<ChangeConversationQueue> changeConversationQueueProvider,
      Provider<GetQueue> getQueueProvider,
      Provider<SupportedConversationStatuses> supportedConversationStatusesProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider,
      Provider<ConversationsManager> conversationsManagerProvider) {
    // create() only wraps the constructor and resolves nothing.
    return new ConversationSetupViewModel_Factory(updateConversationProvider, errorManagerProvider, getAgentProvider, agentsManagerProvider, queueRepoProvider, analyticsManagerProvider, assignConversationProvider, changeConversationQueueProvider, getQueueProvider, supportedConversationStatusesProvider, getAgentQueuesProvider, conversationsManagerProvider);
  }

  public static ConversationSetupViewModel newInstance(
      UpdateConversation updateConversation, ErrorManager errorManager, GetAgent getAgent,
      AgentsManager agentsManager, QueueRepo queueRepo, AnalyticsManager analyticsManager,
      AssignConversation assignConversation, ChangeConversationQueue changeConversationQueue,
      GetQueue getQueue, SupportedConversationStatuses supportedConversationStatuses,
      GetAgentQueues getAgentQueues, ConversationsManager conversationsManager) {
    // Any change to ConversationSetupViewModel's constructor has to be repeated in this signature,
    // the fields, the constructor, create() and get(), because all of them carry the same twelve
    // values in the same order.
    return new ConversationSetupViewModel(updateConversation, errorManager, getAgent, agentsManager, queueRepo, analyticsManager, assignConversation, changeConversationQueue, getQueue, supportedConversationStatuses, getAgentQueues, conversationsManager);
  }
}
