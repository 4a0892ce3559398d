/*
 * Supplies CancelAgentScopeImpl to Dagger with a CoroutineScope dependency. Each get() resolves
 * the scope provider and wraps the result in a new CancelAgentScopeImpl.
 */
package com.brarotro.conversations.app.usecase.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier recorded here marks the injected CoroutineScope as the one bound under AgentScope,
 * not an unqualified CoroutineScope binding.
 */
@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.AgentScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelAgentScopeImpl_Factory implements Factory<CancelAgentScopeImpl> {
  private final Provider<CoroutineScope> agentScopeProvider;

  public CancelAgentScopeImpl_Factory(Provider<CoroutineScope> agentScopeProvider) {
    this.agentScopeProvider = agentScopeProvider;
  }

  @Override
  public CancelAgentScopeImpl get() {
    return newInstance(agentScopeProvider.get());
  }

  public static CancelAgentScopeImpl_Factory create(
      Provider<CoroutineScope> agentScopeProvider) {
    return new CancelAgentScopeImpl_Factory(agentScopeProvider);
  }

  // Accepts the scope directly, and no qualifier is checked on this path.
  public static CancelAgentScopeImpl newInstance(CoroutineScope agentScope) {
    return new CancelAgentScopeImpl(agentScope);
  }
}
