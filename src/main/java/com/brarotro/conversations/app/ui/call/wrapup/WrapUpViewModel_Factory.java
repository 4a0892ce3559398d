/*
 * Builds WrapUpViewModel instances for Dagger from nine providers, one for each parameter of the
 * view model's constructor. The constructor and create() only store the providers. Each get() call
 * resolves all nine providers and passes the values to newInstance, which invokes the constructor.
 * Because the providers are read only inside get(), building the factory creates none of the
 * dependencies. That also means every view model obtained through get() starts from freshly
 * resolved values.
 */
package com.brarotro.conversations.app.ui.call.wrapup;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetMe;
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled;
import com.brarotro.conversations.app.usecase.call.GetWrapUpTime;
import com.brarotro.conversations.app.usecase.call.PostponeWrapUp;
import com.brarotro.conversations.app.usecase.conversations.GetConversation;
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation;
import com.brarotro.conversations.sdk.managers.AgentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrapUpViewModel_Factory implements Factory<WrapUpViewModel> {
  /**
   * The providers are stored in the same order as the view model's constructor parameters, and
   * get() reads them in that order.
   */
  private final Provider<UpdateConversation> updateConversationProvider;

  /**
   * Holds the PostponeWrapUp dependency, which is passed second to newInstance as
   * postponeWrapUpUseCase.
   */
  private final Provider<PostponeWrapUp> postponeWrapUpUseCaseProvider;

  private final Provider<GetConversation> getConversationProvider;

  private final Provider<GetWrapUpTime> getWrapUpTimeProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<GetMe> getMeProvider;

  private final Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider;

  /**
   * Unlike the other dependencies, AgentsManager comes from the sdk.managers package. It is still
   * supplied through a plain provider and passed last.
   */
  private final Provider<AgentsManager> agentsManagerProvider;

  /**
   * Performs no null checks. A null provider passed here only fails when get() calls it.
   */
  public WrapUpViewModel_Factory(Provider<UpdateConversation> updateConversationProvider,
      Provider<PostponeWrapUp> postponeWrapUpUseCaseProvider,
      Provider<GetConversation> getConversationProvider,
      Provider<GetWrapUpTime> getWrapUpTimeProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<GetAgent> getAgentProvider, Provider<GetMe> getMeProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<AgentsManager> agentsManagerProvider) {
    this.updateConversationProvider = updateConversationProvider;
    this.postponeWrapUpUseCaseProvider = postponeWrapUpUseCaseProvider;
    this.getConversationProvider = getConversationProvider;
    this.getWrapUpTimeProvider = getWrapUpTimeProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAgentProvider = getAgentProvider;
    this.getMeProvider = getMeProvider;
    this.isFeatureFlagEnabledProvider = isFeatureFlagEnabledProvider;
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public WrapUpViewModel get() {
    // All nine providers are queried on every call. Whether two view models share, for example,
    // the same ErrorManager depends only on how that provider is bound, not on this factory.
    return newInstance(updateConversationProvider.get(), postponeWrapUpUseCaseProvider.get(), getConversationProvider.get(), getWrapUpTimeProvider.get(), errorManagerProvider.get(), getAgentProvider.get(), getMeProvider.get(), isFeatureFlagEnabledProvider.get(), agentsManagerProvider.get());
  }

  public static WrapUpViewModel_Factory create(
      Provider<UpdateConversation> updateConversationProvider,
      Provider<PostponeWrapUp> postponeWrapUpUseCaseProvider,
      Provider<GetConversation> getConversationProvider,
      Provider<GetWrapUpTime> getWrapUpTimeProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<GetAgent> getAgentProvider, Provider<GetMe> getMeProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<AgentsManager> agentsManagerProvider) {
    return new WrapUpViewModel_Factory(updateConversationProvider, postponeWrapUpUseCaseProvider, getConversationProvider, getWrapUpTimeProvider, errorManagerProvider, getAgentProvider, getMeProvider, isFeatureFlagEnabledProvider, agentsManagerProvider);
  }

  /**
   * Constructs the view model straight from already-resolved dependencies without going through
   * any provider. It passes the nine arguments through unchanged and in the same order.
   */
  public static WrapUpViewModel newInstance(UpdateConversation updateConversation,
      PostponeWrapUp postponeWrapUpUseCase, GetConversation getConversation,
      GetWrapUpTime getWrapUpTime, ErrorManager errorManager, GetAgent getAgent, GetMe getMe,
      IsFeatureFlagEnabled isFeatureFlagEnabled, AgentsManager agentsManager) {
    return new WrapUpViewModel(updateConversation, postponeWrapUpUseCase, getConversation, getWrapUpTime, errorManager, getAgent, getMe, isFeatureFlagEnabled, agentsManager);
  }
}
