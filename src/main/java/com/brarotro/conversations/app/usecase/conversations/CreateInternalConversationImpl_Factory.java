/*
 * Supplies CreateInternalConversationImpl objects to Dagger from a single ConversationsManager
 * provider. The constructor or create() keeps the provider, and each get() pulls a manager from it
 * and passes it to newInstance(), which builds a new CreateInternalConversationImpl.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.ConversationsManager;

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
    "KotlinInternalInJava",
    "cast"
})
public final class CreateInternalConversationImpl_Factory implements Factory<CreateInternalConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public CreateInternalConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public CreateInternalConversationImpl get() {
    // The provider is queried here rather than in the constructor, so the factory itself never
    // holds a manager.
    return newInstance(conversationsManagerProvider.get());
  }

  public static CreateInternalConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new CreateInternalConversationImpl_Factory(conversationsManagerProvider);
  }

  // Skips the provider; for callers that already have a ConversationsManager.
  public static CreateInternalConversationImpl newInstance(
      ConversationsManager conversationsManager) {
    return new CreateInternalConversationImpl(conversationsManager);
  }
}
