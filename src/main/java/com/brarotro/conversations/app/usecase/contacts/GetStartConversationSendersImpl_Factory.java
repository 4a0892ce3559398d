package com.brarotro.conversations.app.usecase.contacts;

import com.brarotro.conversations.app.repositories.QueueRepo;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues;
import com.brarotro.conversations.sdk.managers.ContactsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetStartConversationSendersImpl_Factory implements Factory<GetStartConversationSendersImpl> {
  // Declared with the SenderManagement type and not SenderManagementImpl, so the injector's
  // binding for that type decides what is supplied.
  private final Provider<SenderManagement> senderManagementProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<GetAgentQueues> getAgentQueuesProvider;

  private final Provider<QueueRepo> queueRepoProvider;

  public GetStartConversationSendersImpl_Factory(Provider<SenderManagement> senderManagementProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GetAgent> getAgentProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider, Provider<QueueRepo> queueRepoProvider) {
    this.senderManagementProvider = senderManagementProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.getAgentProvider = getAgentProvider;
    this.getAgentQueuesProvider = getAgentQueuesProvider;
    this.queueRepoProvider = queueRepoProvider;
  }

  @Override
  public GetStartConversationSendersImpl get() {
    // Argument order must match newInstance and the constructor: sender management, contacts,
    // agent, agent queues, then queue repo.
    return newInstance(senderManagementProvider.get(), contactsManagerProvider.get(), getAgentProvider.get(), getAgentQueuesProvider.get(), queueRepoProvider.get());
  }

  public static GetStartConversationSendersImpl_Factory create(
      Provider<SenderManagement> senderManagementProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GetAgent> getAgentProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider, Provider<QueueRepo> queueRepoProvider) {
    return new GetStartConversationSendersImpl_Factory(senderManagementProvider, contactsManagerProvider, getAgentProvider, getAgentQueuesProvider, queueRepoProvider);
  }

  // Takes dependencies that are already resolved, and callers must pass them in the order the
  // constructor expects.
  public static GetStartConversationSendersImpl newInstance(SenderManagement senderManagement,
      ContactsManager contactsManager, GetAgent getAgent, GetAgentQueues getAgentQueues,
      QueueRepo queueRepo) {
    return new GetStartConversationSendersImpl(senderManagement, contactsManager, getAgent, getAgentQueues, queueRepo);
  }
}
