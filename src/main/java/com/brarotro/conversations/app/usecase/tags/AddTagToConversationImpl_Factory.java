/*
 * Dagger factory that builds AddTagToConversationImpl from a ConversationsManager supplied by a
 * provider. Each get() call asks the provider for a manager and passes it to newInstance, so
 * whether instances share a manager depends on the provider's own scoping.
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
public final class AddTagToConversationImpl_Factory implements Factory<AddTagToConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public AddTagToConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public AddTagToConversationImpl get() {
    // The provider is queried here, not in the constructor, so the dependency is resolved lazily
    // on each request.
    return newInstance(conversationsManagerProvider.get());
  }

  public static AddTagToConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new AddTagToConversationImpl_Factory(conversationsManagerProvider);
  }

  public static AddTagToConversationImpl newInstance(
      ConversationsManager conversationsManager) {
    return new AddTagToConversationImpl(conversationsManager);
  }
}
