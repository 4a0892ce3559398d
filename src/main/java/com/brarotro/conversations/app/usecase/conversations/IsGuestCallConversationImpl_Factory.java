/*
 * Builds IsGuestCallConversationImpl objects for Dagger, each around a ConversationsManager. The
 * constructor or create() keeps the provider, get() resolves it on each call, and newInstance()
 * forwards the manager to the IsGuestCallConversationImpl constructor.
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
public final class IsGuestCallConversationImpl_Factory implements Factory<IsGuestCallConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public IsGuestCallConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public IsGuestCallConversationImpl get() {
    // A new IsGuestCallConversationImpl is returned each time; the factory caches neither the
    // manager nor the result.
    return newInstance(conversationsManagerProvider.get());
  }

  public static IsGuestCallConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new IsGuestCallConversationImpl_Factory(conversationsManagerProvider);
  }

  // Direct construction for callers that already hold a manager.
  public static IsGuestCallConversationImpl newInstance(ConversationsManager conversationsManager) {
    return new IsGuestCallConversationImpl(conversationsManager);
  }
}
