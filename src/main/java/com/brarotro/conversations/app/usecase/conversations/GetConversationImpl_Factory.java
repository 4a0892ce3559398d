/*
 * Builds GetConversationImpl objects for Dagger from a single ConversationsManager provider. The
 * provider is stored at construction; each get() resolves it, and newInstance() wraps the manager
 * in a new GetConversationImpl.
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
public final class GetConversationImpl_Factory implements Factory<GetConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetConversationImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetConversationImpl get() {
    // Resolving here rather than in the constructor means the manager is only requested when a
    // GetConversationImpl is actually needed.
    return newInstance(conversationsManagerProvider.get());
  }

  // Static entry point mirroring the constructor; it returns a new factory on each call.
  public static GetConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetConversationImpl_Factory(conversationsManagerProvider);
  }

  public static GetConversationImpl newInstance(ConversationsManager conversationsManager) {
    return new GetConversationImpl(conversationsManager);
  }
}
