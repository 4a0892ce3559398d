/*
 * Builds CallTransferToQueueViewModel instances for Dagger from four providers: the queue
 * repository, the transfer use case, the error manager and a coroutine dispatcher. The constructor
 * and create() just store the providers. Each get() call resolves all four providers and passes
 * the results to newInstance, which calls the view model's constructor.
 */
package com.brarotro.conversations.app.ui.call.transfer.queue;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.repositories.QueueRepo;
import com.brarotro.conversations.app.usecase.call.TransferCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.DefaultDispatcher")
@DaggerGenerated
public final class CallTransferToQueueViewModel_Factory implements Factory<CallTransferToQueueViewModel> {
  private final Provider<QueueRepo> queueRepoProvider;

  private final Provider<TransferCall> transferCallProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  /**
   * The class-level qualifier metadata names DefaultDispatcher. This provider therefore supplies
   * whatever dispatcher is bound under that qualifier, not an unqualified CoroutineDispatcher
   * binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CallTransferToQueueViewModel_Factory(Provider<QueueRepo> queueRepoProvider,
      Provider<TransferCall> transferCallProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.queueRepoProvider = queueRepoProvider;
    this.transferCallProvider = transferCallProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CallTransferToQueueViewModel get() {
    // Each call pulls a fresh value from every provider. The dispatcher is passed last to match
    // the constructor's parameter order.
    return newInstance(queueRepoProvider.get(), transferCallProvider.get(), errorManagerProvider.get(), dispatcherProvider.get());
  }

  public static CallTransferToQueueViewModel_Factory create(Provider<QueueRepo> queueRepoProvider,
      Provider<TransferCall> transferCallProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CallTransferToQueueViewModel_Factory(queueRepoProvider, transferCallProvider, errorManagerProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from given dependencies without touching the providers. No
   * nulls are checked.
   */
  public static CallTransferToQueueViewModel newInstance(QueueRepo queueRepo,
      TransferCall transferCall, ErrorManager errorManager, CoroutineDispatcher dispatcher) {
    return new CallTransferToQueueViewModel(queueRepo, transferCall, errorManager, dispatcher);
  }
}
