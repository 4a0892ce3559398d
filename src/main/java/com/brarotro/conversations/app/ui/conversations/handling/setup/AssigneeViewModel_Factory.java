/*
 * Builds AssigneeViewModel instances from seven providers: five use cases from the agent use-case
 * package, an ErrorManager and a CoroutineScope. The constructor and the static create() only
 * store the providers. get() resolves each one in declared order and passes the values to
 * newInstance, which forwards them unchanged to the AssigneeViewModel constructor, so every get()
 * yields a fresh view model.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailability;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAssignees;
import com.brarotro.conversations.app.usecase.agent.GetQueueAvailability;
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier list names AgentScope, so at least one of the seven dependencies is requested with
 * that qualifier rather than by type alone.
 */
@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.AgentScope")
@DaggerGenerated
public final class AssigneeViewModel_Factory implements Factory<AssigneeViewModel> {
  private final Provider<GetAgent> getAgentProvider;

  private final Provider<GetAssignees> getAssigneesProvider;

  private final Provider<GetQueueAvailability> getQueueAvailabilityProvider;

  private final Provider<ChangeQueueAvailability> changeQueueAvailabilityProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider;

  /**
   * Unlike the other fields, this yields a CoroutineScope rather than a use case or manager, and
   * the view model receives it as its last constructor argument.
   */
  private final Provider<CoroutineScope> agentScopeProvider;

  public AssigneeViewModel_Factory(Provider<GetAgent> getAgentProvider,
      Provider<GetAssignees> getAssigneesProvider,
      Provider<GetQueueAvailability> getQueueAvailabilityProvider,
      Provider<ChangeQueueAvailability> changeQueueAvailabilityProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<CoroutineScope> agentScopeProvider) {
    this.getAgentProvider = getAgentProvider;
    this.getAssigneesProvider = getAssigneesProvider;
    this.getQueueAvailabilityProvider = getQueueAvailabilityProvider;
    this.changeQueueAvailabilityProvider = changeQueueAvailabilityProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.isFeatureFlagEnabledProvider = isFeatureFlagEnabledProvider;
    this.agentScopeProvider = agentScopeProvider;
  }

  @Override
  public AssigneeViewModel get() {
    // Each provider is called once per get(), in field order; because the seven declared parameter
    // types differ, a misordered argument is caught by the compiler unless one type is assignable
    // to another.
    return newInstance(getAgentProvider.get(), getAssigneesProvider.get(), getQueueAvailabilityProvider.get(), changeQueueAvailabilityProvider.get(), errorManagerProvider.get(), isFeatureFlagEnabledProvider.get(), agentScopeProvider.get());
  }

  public static AssigneeViewModel_Factory create(Provider<GetAgent> getAgentProvider,
      Provider<GetAssignees> getAssigneesProvider,
      Provider<GetQueueAvailability> getQueueAvailabilityProvider,
      Provider<ChangeQueueAvailability> changeQueueAvailabilityProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<IsFeatureFlagEnabled> isFeatureFlagEnabledProvider,
      Provider<CoroutineScope> agentScopeProvider) {
    // create() is equivalent to calling the constructor and resolves nothing.
    return new AssigneeViewModel_Factory(getAgentProvider, getAssigneesProvider, getQueueAvailabilityProvider, changeQueueAvailabilityProvider, errorManagerProvider, isFeatureFlagEnabledProvider, agentScopeProvider);
  }

  public static AssigneeViewModel newInstance(GetAgent getAgent, GetAssignees getAssignees,
      GetQueueAvailability getQueueAvailability,
      ChangeQueueAvailability changeQueueAvailability, ErrorManager errorManager,
      IsFeatureFlagEnabled isFeatureFlagEnabled, CoroutineScope agentScope) {
    // This is where the view model is constructed, so a change to AssigneeViewModel's constructor
    // must be mirrored here, in the fields, the constructor, create() and get().
    return new AssigneeViewModel(getAgent, getAssignees, getQueueAvailability, changeQueueAvailability, errorManager, isFeatureFlagEnabled, agentScope);
  }
}
