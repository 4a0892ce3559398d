/*
 * Builds AgentProfileViewModel instances from eleven providers, one per constructor argument: the
 * error and session managers and nine agent and language use cases. The providers are captured
 * once, through create or the constructor. Each call to get asks every provider for a value and
 * passes the values in constructor order to newInstance, which runs the view model constructor.
 * Because get resolves the providers on every call, whether two view models share a dependency is
 * decided by the scope behind each provider, not by this factory.
 */
package com.brarotro.conversations.app.ui.agent;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.usecase.ChangeLanguage;
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus;
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailability;
import com.brarotro.conversations.app.usecase.agent.GetAssignedQueuesAvailability;
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatuses;
import com.brarotro.conversations.app.usecase.agent.GetMe;
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled;
import com.brarotro.conversations.app.usecase.agent.ObserveAgent;
import com.brarotro.conversations.app.usecase.agent.UpdateAgentProfile;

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
    "KotlinInternalInJava",
})
public final class AgentProfileViewModel_Factory implements Factory<AgentProfileViewModel> {
  // Each provider field is stored as passed in and read only in get. Nothing here checks for null,
  // so a null provider fails with a NullPointerException the first time get runs.
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<ChangeAgentStatus> changeAgentStatusProvider;

  private final Provider<GetCustomAgentStatuses> getCustomAgentStatusesProvider;

  private final Provider<GetMe> getMeUseCaseProvider;

  private final Provider<UpdateAgentProfile> updateAgentProfileProvider;

  private final Provider<ChangeLanguage> changeLanguageProvider;

  private final Provider<GetAssignedQueuesAvailability> getAssignedQueuesAvailabilityProvider;

  private final Provider<ChangeQueueAvailability> changeQueueAvailabilityProvider;

  private final Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ObserveAgent> observeAgentProvider;

  // Parameter order matches create and the order that get forwards to newInstance, which is the
  // view model's constructor order. Keep all three in step when a dependency is added or removed.
  public AgentProfileViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<ChangeAgentStatus> changeAgentStatusProvider,
      Provider<GetCustomAgentStatuses> getCustomAgentStatusesProvider,
      Provider<GetMe> getMeUseCaseProvider, Provider<UpdateAgentProfile> updateAgentProfileProvider,
      Provider<ChangeLanguage> changeLanguageProvider,
      Provider<GetAssignedQueuesAvailability> getAssignedQueuesAvailabilityProvider,
      Provider<ChangeQueueAvailability> changeQueueAvailabilityProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ObserveAgent> observeAgentProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.changeAgentStatusProvider = changeAgentStatusProvider;
    this.getCustomAgentStatusesProvider = getCustomAgentStatusesProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.updateAgentProfileProvider = updateAgentProfileProvider;
    this.changeLanguageProvider = changeLanguageProvider;
    this.getAssignedQueuesAvailabilityProvider = getAssignedQueuesAvailabilityProvider;
    this.changeQueueAvailabilityProvider = changeQueueAvailabilityProvider;
    this.isFeatureFlagEnabledProvider = isFeatureFlagEnabledProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.observeAgentProvider = observeAgentProvider;
  }

  @Override
  public AgentProfileViewModel get() {
    // Provider.get calls are evaluated left to right, in argument order, on every request. Any
    // provider that builds a new object therefore builds one per view model, and an exception from
    // one provider stops construction before the later providers are asked.
    return newInstance(errorManagerProvider.get(), changeAgentStatusProvider.get(), getCustomAgentStatusesProvider.get(), getMeUseCaseProvider.get(), updateAgentProfileProvider.get(), changeLanguageProvider.get(), getAssignedQueuesAvailabilityProvider.get(), changeQueueAvailabilityProvider.get(), isFeatureFlagEnabledProvider.get(), sessionManagerProvider.get(), observeAgentProvider.get());
  }

  // Static counterpart of the constructor that returns a new factory on every call. A caller that
  // wants one shared factory must keep the result itself.
  public static AgentProfileViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<ChangeAgentStatus> changeAgentStatusProvider,
      Provider<GetCustomAgentStatuses> getCustomAgentStatusesProvider,
      Provider<GetMe> getMeUseCaseProvider, Provider<UpdateAgentProfile> updateAgentProfileProvider,
      Provider<ChangeLanguage> changeLanguageProvider,
      Provider<GetAssignedQueuesAvailability> getAssignedQueuesAvailabilityProvider,
      Provider<ChangeQueueAvailability> changeQueueAvailabilityProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ObserveAgent> observeAgentProvider) {
    return new AgentProfileViewModel_Factory(errorManagerProvider, changeAgentStatusProvider, getCustomAgentStatusesProvider, getMeUseCaseProvider, updateAgentProfileProvider, changeLanguageProvider, getAssignedQueuesAvailabilityProvider, changeQueueAvailabilityProvider, isFeatureFlagEnabledProvider, sessionManagerProvider, observeAgentProvider);
  }

  // Builds the view model from dependencies that are already resolved, without touching any
  // provider. Both get and callers holding plain instances go through this one construction path.
  public static AgentProfileViewModel newInstance(ErrorManager errorManager,
      ChangeAgentStatus changeAgentStatus, GetCustomAgentStatuses getCustomAgentStatuses,
      GetMe getMeUseCase, UpdateAgentProfile updateAgentProfile, ChangeLanguage changeLanguage,
      GetAssignedQueuesAvailability getAssignedQueuesAvailability,
      ChangeQueueAvailability changeQueueAvailability, IsFeatureFlagEnabled isFeatureFlagEnabled,
      SessionManager sessionManager, ObserveAgent observeAgent) {
    return new AgentProfileViewModel(errorManager, changeAgentStatus, getCustomAgentStatuses, getMeUseCase, updateAgentProfile, changeLanguage, getAssignedQueuesAvailability, changeQueueAvailability, isFeatureFlagEnabled, sessionManager, observeAgent);
  }
}
