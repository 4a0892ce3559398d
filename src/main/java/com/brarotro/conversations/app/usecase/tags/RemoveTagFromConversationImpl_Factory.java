/*
 * Dagger factory that creates RemoveTagFromConversationImpl instances, each wired to the
 * ConversationsManager that the stored provider returns when get() runs; the static create and
 * newInstance helpers reach the same result without a factory instance or without a provider.
 */
package com.brarotro.conversations.app.usecase.tags;

import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveTagFromConversationImpl_Factory implements Factory<RemoveTagFromConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public RemoveTagFromConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public RemoveTagFromConversationImpl get() {
    // No caching happens here, so two get() calls yield two distinct use case objects.
    return newInstance(conversationsManagerProvider.get());
  }

  public static RemoveTagFromConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new RemoveTagFromConversationImpl_Factory(conversationsManagerProvider);
  }

  public static RemoveTagFromConversationImpl newInstance(
      ConversationsManager conversationsManager) {
    return new RemoveTagFromConversationImpl(conversationsManager);
  }
}
