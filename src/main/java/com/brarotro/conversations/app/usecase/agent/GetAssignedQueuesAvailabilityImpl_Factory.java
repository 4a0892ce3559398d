/*
 * Supplies GetAssignedQueuesAvailabilityImpl objects by passing a Context, a GetAgent, a
 * GetAgentQueues and an AgentsManager, taken from four providers, to its constructor. The
 * providers are stored once, through the constructor or create, and are asked for values only when
 * get runs.
 */
package com.brarotro.conversations.app.usecase.agent;

import android.content.Context;

import com.brarotro.conversations.sdk.managers.AgentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetAssignedQueuesAvailabilityImpl_Factory implements Factory<GetAssignedQueuesAvailabilityImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GetAgent> getAgentProvider;

  private final Provider<GetAgentQueues> getAgentQueuesProvider;

  private final Provider<AgentsManager> agentsManagerProvider;

  public GetAssignedQueuesAvailabilityImpl_Factory(Provider<Context> contextProvider,
      Provider<GetAgent> getAgentProvider, Provider<GetAgentQueues> getAgentQueuesProvider,
      Provider<AgentsManager> agentsManagerProvider) {
    this.contextProvider = contextProvider;
    this.getAgentProvider = getAgentProvider;
    this.getAgentQueuesProvider = getAgentQueuesProvider;
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public GetAssignedQueuesAvailabilityImpl get() {
    // Java evaluates the four get calls left to right, so the providers are asked in constructor
    // order. Nothing is cached here, so every call builds a new use case object.
    return newInstance(contextProvider.get(), getAgentProvider.get(), getAgentQueuesProvider.get(), agentsManagerProvider.get());
  }

  public static GetAssignedQueuesAvailabilityImpl_Factory create(
      Provider<Context> contextProvider, Provider<GetAgent> getAgentProvider,
      Provider<GetAgentQueues> getAgentQueuesProvider,
      Provider<AgentsManager> agentsManagerProvider) {
    return new GetAssignedQueuesAvailabilityImpl_Factory(contextProvider, getAgentProvider, getAgentQueuesProvider, agentsManagerProvider);
  }

  public static GetAssignedQueuesAvailabilityImpl newInstance(Context context, GetAgent getAgent,
      GetAgentQueues getAgentQueues, AgentsManager agentsManager) {
    return new GetAssignedQueuesAvailabilityImpl(context, getAgent, getAgentQueues, agentsManager);
  }
}
