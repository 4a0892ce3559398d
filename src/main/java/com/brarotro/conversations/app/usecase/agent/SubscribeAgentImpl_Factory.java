/*
 * Builds SubscribeAgentImpl from four dependencies: a CoroutineScope, a SessionManager, an
 * AgentsManager and a LifecycleOwner, each held behind its own provider. No dependency is resolved
 * until get runs, and each call then reads all four providers and constructs a new instance.
 */
package com.brarotro.conversations.app.usecase.agent;

import androidx.lifecycle.LifecycleOwner;

import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.sdk.managers.AgentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.AgentScope")
@DaggerGenerated
public final class SubscribeAgentImpl_Factory implements Factory<SubscribeAgentImpl> {
  private final Provider<CoroutineScope> agentScopeProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AgentsManager> agentsManagerProvider;

  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public SubscribeAgentImpl_Factory(Provider<CoroutineScope> agentScopeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AgentsManager> agentsManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.agentScopeProvider = agentScopeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.agentsManagerProvider = agentsManagerProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public SubscribeAgentImpl get() {
    // Java evaluates these get calls left to right, so the scope is obtained first and the
    // lifecycle owner last, matching the constructor's parameter order. Reordering the arguments
    // would not compile because all four types differ.
    return newInstance(agentScopeProvider.get(), sessionManagerProvider.get(), agentsManagerProvider.get(), processLifecycleOwnerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same four providers in the same order.
   */
  public static SubscribeAgentImpl_Factory create(Provider<CoroutineScope> agentScopeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AgentsManager> agentsManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new SubscribeAgentImpl_Factory(agentScopeProvider, sessionManagerProvider, agentsManagerProvider, processLifecycleOwnerProvider);
  }

  /**
   * Constructs the use case directly, for callers that already hold a scope, both managers and a
   * lifecycle owner.
   */
  public static SubscribeAgentImpl newInstance(CoroutineScope agentScope,
      SessionManager sessionManager, AgentsManager agentsManager,
      LifecycleOwner processLifecycleOwner) {
    return new SubscribeAgentImpl(agentScope, sessionManager, agentsManager, processLifecycleOwner);
  }
}
