/*
 * Makes UpdateConversationImpl objects for Dagger: each get() resolves a ConversationsManager from
 * the stored provider and passes it to newInstance, which wraps the constructor call.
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
public final class UpdateConversationImpl_Factory implements Factory<UpdateConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public UpdateConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public UpdateConversationImpl get() {
    // A new object is created on every call; the provider is asked again each time rather than its
    // result being kept.
    return newInstance(conversationsManagerProvider.get());
  }

  public static UpdateConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new UpdateConversationImpl_Factory(conversationsManagerProvider);
  }

  /**
   * Lets callers with a manager already in hand skip the provider and build the object directly.
   */
  public static UpdateConversationImpl newInstance(ConversationsManager conversationsManager) {
    return new UpdateConversationImpl(conversationsManager);
  }
}
