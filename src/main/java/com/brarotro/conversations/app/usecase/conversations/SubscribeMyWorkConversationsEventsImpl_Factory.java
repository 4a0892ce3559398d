/*
 * Produces SubscribeMyWorkConversationsEventsImpl objects from a CoroutineScope, a
 * ConversationsRepo and a LifecycleOwner, each held as a Provider. Unlike the count factory above,
 * it takes no SessionManager. The providers are fixed when the factory is built and resolved on
 * every get() call. The static create() and newInstance() mirror the constructor and get() for
 * callers that wire objects by hand.
 */
package com.brarotro.conversations.app.usecase.conversations;

import androidx.lifecycle.LifecycleOwner;

import com.brarotro.conversations.app.repositories.ConversationsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.AgentScope")
public final class SubscribeMyWorkConversationsEventsImpl_Factory implements Factory<SubscribeMyWorkConversationsEventsImpl> {
  private final Provider<CoroutineScope> agentScopeProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public SubscribeMyWorkConversationsEventsImpl_Factory(
      Provider<CoroutineScope> agentScopeProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.agentScopeProvider = agentScopeProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public SubscribeMyWorkConversationsEventsImpl get() {
    // Resolves the three providers left to right, once each, and builds a new object, caching
    // nothing between calls.
    return newInstance(agentScopeProvider.get(), conversationsRepoProvider.get(), processLifecycleOwnerProvider.get());
  }

  public static SubscribeMyWorkConversationsEventsImpl_Factory create(
      Provider<CoroutineScope> agentScopeProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new SubscribeMyWorkConversationsEventsImpl_Factory(agentScopeProvider, conversationsRepoProvider, processLifecycleOwnerProvider);
  }

  /**
   * Parameter order matches the constructor it calls: scope, repo, lifecycle owner.
   */
  public static SubscribeMyWorkConversationsEventsImpl newInstance(
      CoroutineScope agentScope, ConversationsRepo conversationsRepo,
      LifecycleOwner processLifecycleOwner) {
    return new SubscribeMyWorkConversationsEventsImpl(agentScope, conversationsRepo, processLifecycleOwner);
  }
}
