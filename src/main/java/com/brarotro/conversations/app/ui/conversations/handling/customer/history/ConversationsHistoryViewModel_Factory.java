/*
 * Builds ConversationsHistoryViewModel instances for dependency injection. It holds three
 * providers and, on each request, takes one value from each and passes them to the view model's
 * constructor. The static create method wraps given providers in a new factory. newInstance builds
 * a view model straight from dependencies that are already resolved, so callers can skip the
 * providers.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.history;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.conversations.handling.GetConversationsHistory;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ConversationsHistoryViewModel_Factory implements Factory<ConversationsHistoryViewModel> {
  // The providers are kept rather than their values, so each get() call resolves its dependencies
  // afresh. Whether those are shared instances depends on how each provider is bound.
  private final Provider<GetConversationsHistory> getConversationsHistoryProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ConversationsHistoryViewModel_Factory(
      Provider<GetConversationsHistory> getConversationsHistoryProvider,
      Provider<GetAgent> getAgentProvider, Provider<ErrorManager> errorManagerProvider) {
    this.getConversationsHistoryProvider = getConversationsHistoryProvider;
    this.getAgentProvider = getAgentProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ConversationsHistoryViewModel get() {
    // Arguments go in the order newInstance declares them: history use case, then agent lookup,
    // then error manager. Each call creates a new view model.
    return newInstance(getConversationsHistoryProvider.get(), getAgentProvider.get(), errorManagerProvider.get());
  }

  public static ConversationsHistoryViewModel_Factory create(
      Provider<GetConversationsHistory> getConversationsHistoryProvider,
      Provider<GetAgent> getAgentProvider, Provider<ErrorManager> errorManagerProvider) {
    return new ConversationsHistoryViewModel_Factory(getConversationsHistoryProvider, getAgentProvider, errorManagerProvider);
  }

  public static ConversationsHistoryViewModel newInstance(
      GetConversationsHistory getConversationsHistory, GetAgent getAgent,
      ErrorManager errorManager) {
    return new ConversationsHistoryViewModel(getConversationsHistory, getAgent, errorManager);
  }
}
