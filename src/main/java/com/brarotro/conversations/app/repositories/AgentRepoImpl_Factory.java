/*
 * Builds AgentRepoImpl objects for the injection graph from two providers, one for the agent DAO
 * and one for the agents manager. The constructor only stores the providers. Each get() call reads
 * one value from each provider and passes both to newInstance, which is the single place the
 * AgentRepoImpl constructor is called.
 */
package com.brarotro.conversations.app.repositories;

import com.brarotro.conversations.app.db.daos.AgentDao;
import com.brarotro.conversations.sdk.managers.AgentsManager;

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
public final class AgentRepoImpl_Factory implements Factory<AgentRepoImpl> {
  private final Provider<AgentDao> agentDaoProvider;

  private final Provider<AgentsManager> agentsManagerProvider;

  public AgentRepoImpl_Factory(Provider<AgentDao> agentDaoProvider,
      Provider<AgentsManager> agentsManagerProvider) {
    this.agentDaoProvider = agentDaoProvider;
    this.agentsManagerProvider = agentsManagerProvider;
  }

  @Override
  public AgentRepoImpl get() {
    // Both providers are read on every call, DAO first, and a new repository is built each time.
    // Nothing is cached here, so any sharing of one instance must come from the provider that
    // wraps this factory.
    return newInstance(agentDaoProvider.get(), agentsManagerProvider.get());
  }

  public static AgentRepoImpl_Factory create(Provider<AgentDao> agentDaoProvider,
      Provider<AgentsManager> agentsManagerProvider) {
    return new AgentRepoImpl_Factory(agentDaoProvider, agentsManagerProvider);
  }

  // Builds the repository straight from values that are already resolved, without the providers.
  // get() goes through here too, so both paths build it the same way.
  public static AgentRepoImpl newInstance(AgentDao agentDao, AgentsManager agentsManager) {
    return new AgentRepoImpl(agentDao, agentsManager);
  }
}
