/*
 * Supplies LinkConversationsImpl objects to Dagger from a single ConversationsManager provider. On
 * each call, get() resolves the stored provider, and newInstance() passes the manager to a new
 * LinkConversationsImpl.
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
public final class LinkConversationsImpl_Factory implements Factory<LinkConversationsImpl> {
  // Final and assigned only in the constructor; the provider is read on every get().
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public LinkConversationsImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public LinkConversationsImpl get() {
    return newInstance(conversationsManagerProvider.get());
  }

  public static LinkConversationsImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new LinkConversationsImpl_Factory(conversationsManagerProvider);
  }

  // Direct construction path that skips the provider, for example when a test supplies its own
  // manager.
  public static LinkConversationsImpl newInstance(ConversationsManager conversationsManager) {
    return new LinkConversationsImpl(conversationsManager);
  }
}
