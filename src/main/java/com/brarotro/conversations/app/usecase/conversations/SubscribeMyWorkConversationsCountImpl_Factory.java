/*
 * Assembles SubscribeMyWorkConversationsCountImpl objects from four dependencies: a
 * CoroutineScope, a ConversationsRepo, a SessionManager and an androidx LifecycleOwner. Each
 * arrives as a Provider, which the constructor stores (create() passes providers through to it).
 * Only get() resolves them, handing the four results to newInstance(). The class-level metadata
 * names the AgentScope qualifier from the app's di package.
 */
package com.brarotro.conversations.app.usecase.conversations;

import androidx.lifecycle.LifecycleOwner;

import com.brarotro.conversations.app.managers.SessionManager;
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
public final class SubscribeMyWorkConversationsCountImpl_Factory implements Factory<SubscribeMyWorkConversationsCountImpl> {
  /**
   * Supplies the scope passed first to the constructor. The fields, the constructor and create()
   * list the providers in the same order that newInstance expects its arguments.
   */
  private final Provider<CoroutineScope> agentScopeProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public SubscribeMyWorkConversationsCountImpl_Factory(
      Provider<CoroutineScope> agentScopeProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.agentScopeProvider = agentScopeProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public SubscribeMyWorkConversationsCountImpl get() {
    // Java evaluates arguments left to right, so each get() resolves the scope, repo, session
    // manager and lifecycle owner once each, in that order, and then builds a new object.
    return newInstance(agentScopeProvider.get(), conversationsRepoProvider.get(), sessionManagerProvider.get(), processLifecycleOwnerProvider.get());
  }

  public static SubscribeMyWorkConversationsCountImpl_Factory create(
      Provider<CoroutineScope> agentScopeProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new SubscribeMyWorkConversationsCountImpl_Factory(agentScopeProvider, conversationsRepoProvider, sessionManagerProvider, processLifecycleOwnerProvider);
  }

  public static SubscribeMyWorkConversationsCountImpl newInstance(
      CoroutineScope agentScope, ConversationsRepo conversationsRepo, SessionManager sessionManager,
      LifecycleOwner processLifecycleOwner) {
    // Arguments reach the constructor by position, so this parameter order must stay in step with
    // the constructor's.
    return new SubscribeMyWorkConversationsCountImpl(agentScope, conversationsRepo, sessionManager, processLifecycleOwner);
  }
}
