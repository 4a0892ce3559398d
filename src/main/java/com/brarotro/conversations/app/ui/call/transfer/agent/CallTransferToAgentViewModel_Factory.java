/*
 * Builds CallTransferToAgentViewModel instances for Dagger from three providers, one for each
 * parameter of the view model's constructor. The constructor only stores the providers. Each get()
 * call asks every provider for a value and passes the three values to newInstance, which calls the
 * constructor. create() is the static way to build the factory, and newInstance skips the
 * providers when the values are already in hand.
 */
package com.brarotro.conversations.app.ui.call.transfer.agent;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.call.GetTransferCallAgents;
import com.brarotro.conversations.app.usecase.call.TransferCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallTransferToAgentViewModel_Factory implements Factory<CallTransferToAgentViewModel> {
  private final Provider<TransferCall> transferCallProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetTransferCallAgents> getTransferCallAgentsProvider;

  public CallTransferToAgentViewModel_Factory(Provider<TransferCall> transferCallProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<GetTransferCallAgents> getTransferCallAgentsProvider) {
    this.transferCallProvider = transferCallProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getTransferCallAgentsProvider = getTransferCallAgentsProvider;
  }

  @Override
  public CallTransferToAgentViewModel get() {
    // Every call resolves all three providers again, so two view models share a dependency only if
    // that provider's binding returns the same object each time.
    return newInstance(transferCallProvider.get(), errorManagerProvider.get(), getTransferCallAgentsProvider.get());
  }

  public static CallTransferToAgentViewModel_Factory create(
      Provider<TransferCall> transferCallProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<GetTransferCallAgents> getTransferCallAgentsProvider) {
    return new CallTransferToAgentViewModel_Factory(transferCallProvider, errorManagerProvider, getTransferCallAgentsProvider);
  }

  /**
   * Performs no null checks and passes the arguments through in constructor order.
   */
  public static CallTransferToAgentViewModel newInstance(TransferCall transferCall,
      ErrorManager errorManager, GetTransferCallAgents getTransferCallAgents) {
    return new CallTransferToAgentViewModel(transferCall, errorManager, getTransferCallAgents);
  }
}
