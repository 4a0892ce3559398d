/*
 * Dagger factory that builds CreateInternalConversationViewModel from five dependency providers.
 * The constructor only stores the providers, and get() resolves them later and passes the results
 * to newInstance, which calls the view model constructor. The static create and newInstance
 * methods give direct access to a factory or to a view model without going through an existing
 * instance.
 */
package com.brarotro.conversations.app.ui.conversations.create;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.repositories.QueueRepo;
import com.brarotro.conversations.app.usecase.ObserveNetworkState;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.conversations.CreateInternalConversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateInternalConversationViewModel_Factory implements Factory<CreateInternalConversationViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is looked up until a view
   * model is requested.
   */
  private final Provider<GetAgent> getAgentProvider;

  private final Provider<QueueRepo> queueRepoProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ObserveNetworkState> networkStateProvider;

  private final Provider<CreateInternalConversation> createInternalConversationProvider;

  /**
   * Only assigns the providers; nothing is resolved or checked here, so a failing provider first
   * shows up when get() runs.
   */
  public CreateInternalConversationViewModel_Factory(Provider<GetAgent> getAgentProvider,
      Provider<QueueRepo> queueRepoProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<ObserveNetworkState> networkStateProvider,
      Provider<CreateInternalConversation> createInternalConversationProvider) {
    this.getAgentProvider = getAgentProvider;
    this.queueRepoProvider = queueRepoProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.networkStateProvider = networkStateProvider;
    this.createInternalConversationProvider = createInternalConversationProvider;
  }

  @Override
  public CreateInternalConversationViewModel get() {
    // Resolves the providers in the view model's constructor parameter order; a change to that
    // constructor has to be mirrored here, in the fields, in create and in newInstance.
    return newInstance(getAgentProvider.get(), queueRepoProvider.get(), errorManagerProvider.get(), networkStateProvider.get(), createInternalConversationProvider.get());
  }

  public static CreateInternalConversationViewModel_Factory create(
      Provider<GetAgent> getAgentProvider, Provider<QueueRepo> queueRepoProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<ObserveNetworkState> networkStateProvider,
      Provider<CreateInternalConversation> createInternalConversationProvider) {
    return new CreateInternalConversationViewModel_Factory(getAgentProvider, queueRepoProvider, errorManagerProvider, networkStateProvider, createInternalConversationProvider);
  }

  /**
   * Bypasses the providers entirely: callers pass ready dependencies and get a view model built
   * with new, never a cached one.
   */
  public static CreateInternalConversationViewModel newInstance(GetAgent getAgent,
      QueueRepo queueRepo, ErrorManager errorManager, ObserveNetworkState networkState,
      CreateInternalConversation createInternalConversation) {
    // Plain constructor call with no caching, so every get() call also yields a distinct view
    // model object.
    return new CreateInternalConversationViewModel(getAgent, queueRepo, errorManager, networkState, createInternalConversation);
  }
}
