/*
 * Builds SelectAssigneeViewModel instances for Dagger and Hilt from two providers, one for
 * GetAgent and one for GetAssignees. The constructor or the static create stores both providers,
 * and each get call pulls one value from each and hands them to newInstance, which runs the
 * ViewModel constructor.
 */
package com.brarotro.conversations.app.ui.compose.composables.assignee;

import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAssignees;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectAssigneeViewModel_Factory implements Factory<SelectAssigneeViewModel> {
  private final Provider<GetAgent> getAgentProvider;

  private final Provider<GetAssignees> getAssigneesProvider;

  public SelectAssigneeViewModel_Factory(Provider<GetAgent> getAgentProvider,
      Provider<GetAssignees> getAssigneesProvider) {
    this.getAgentProvider = getAgentProvider;
    this.getAssigneesProvider = getAssigneesProvider;
  }

  @Override
  public SelectAssigneeViewModel get() {
    // Each call resolves both providers again and returns a new ViewModel, since nothing is cached
    // here.
    return newInstance(getAgentProvider.get(), getAssigneesProvider.get());
  }

  public static SelectAssigneeViewModel_Factory create(Provider<GetAgent> getAgentProvider,
      Provider<GetAssignees> getAssigneesProvider) {
    return new SelectAssigneeViewModel_Factory(getAgentProvider, getAssigneesProvider);
  }

  /**
   * Static, so a ViewModel can be built from ready dependencies without any Provider.
   */
  public static SelectAssigneeViewModel newInstance(GetAgent getAgent, GetAssignees getAssignees) {
    return new SelectAssigneeViewModel(getAgent, getAssignees);
  }
}
