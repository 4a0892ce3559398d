/*
 * Builds SelectQueueViewModel instances for Dagger and Hilt from four providers: QueueRepo,
 * ErrorManager, GetAgentId and GetAgentQueues. The constructor or the static create stores the
 * providers. get then pulls one value from each, in the order the ViewModel constructor takes
 * them, and passes them to newInstance, which does the construction. Nothing is cached, so every
 * get yields a new ViewModel.
 */
package com.brarotro.conversations.app.ui.compose.composables.queue;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.repositories.QueueRepo;
import com.brarotro.conversations.app.usecase.agent.GetAgentId;
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectQueueViewModel_Factory implements Factory<SelectQueueViewModel> {
  private final Provider<QueueRepo> queueRepoProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetAgentId> getAgentIdProvider;

  private final Provider<GetAgentQueues> getAgentQueuesProvider;

  public SelectQueueViewModel_Factory(Provider<QueueRepo> queueRepoProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgentId> getAgentIdProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider) {
    this.queueRepoProvider = queueRepoProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAgentIdProvider = getAgentIdProvider;
    this.getAgentQueuesProvider = getAgentQueuesProvider;
  }

  @Override
  public SelectQueueViewModel get() {
    // Argument order must match newInstance's parameters; the four providers are each asked once
    // per call, left to right.
    return newInstance(queueRepoProvider.get(), errorManagerProvider.get(), getAgentIdProvider.get(), getAgentQueuesProvider.get());
  }

  public static SelectQueueViewModel_Factory create(Provider<QueueRepo> queueRepoProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgentId> getAgentIdProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider) {
    return new SelectQueueViewModel_Factory(queueRepoProvider, errorManagerProvider, getAgentIdProvider, getAgentQueuesProvider);
  }

  /**
   * Takes ready dependencies, so the ViewModel can be built without going through the providers.
   */
  public static SelectQueueViewModel newInstance(QueueRepo queueRepo, ErrorManager errorManager,
      GetAgentId getAgentId, GetAgentQueues getAgentQueues) {
    return new SelectQueueViewModel(queueRepo, errorManager, getAgentId, getAgentQueues);
  }
}
