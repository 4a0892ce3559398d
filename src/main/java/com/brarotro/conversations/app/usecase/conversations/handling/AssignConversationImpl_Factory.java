/*
 * Builds AssignConversationImpl objects for Dagger: the factory keeps one Provider of
 * ConversationsManager, and get() fetches a manager from it and passes it to newInstance, which
 * runs the constructor.
 */
package com.brarotro.conversations.app.usecase.conversations.handling;

import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssignConversationImpl_Factory implements Factory<AssignConversationImpl> {
  /**
   * Read only inside get(), so each object is built with whatever manager the provider returns at
   * that call.
   */
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public AssignConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public AssignConversationImpl get() {
    // Returns a fresh AssignConversationImpl on each call, since newInstance uses new; any sharing
    // of the manager depends only on how the provider is bound.
    return newInstance(conversationsManagerProvider.get());
  }

  public static AssignConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new AssignConversationImpl_Factory(conversationsManagerProvider);
  }

  public static AssignConversationImpl newInstance(ConversationsManager conversationsManager) {
    return new AssignConversationImpl(conversationsManager);
  }
}
