/*
 * Supplies ChangeConversationQueueImpl objects for Dagger: get() pulls a ConversationsManager from
 * the stored provider and forwards it to newInstance, which is the single place the constructor is
 * called.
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
public final class ChangeConversationQueueImpl_Factory implements Factory<ChangeConversationQueueImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public ChangeConversationQueueImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public ChangeConversationQueueImpl get() {
    // No null check or caching happens here, so each call builds a new object around whatever the
    // provider yields.
    return newInstance(conversationsManagerProvider.get());
  }

  public static ChangeConversationQueueImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new ChangeConversationQueueImpl_Factory(conversationsManagerProvider);
  }

  /**
   * Static, so code that already holds a resolved ConversationsManager can build the object
   * without a Provider.
   */
  public static ChangeConversationQueueImpl newInstance(ConversationsManager conversationsManager) {
    return new ChangeConversationQueueImpl(conversationsManager);
  }
}
