/*
 * Builds MarkConversationAsSeenImpl objects for Dagger's Factory interface from a
 * ConversationsManager that a javax.inject Provider supplies. The constructor only stores the
 * provider. The manager is looked up when get() runs, once for each object built, and not when the
 * factory is made.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarkConversationAsSeenImpl_Factory implements Factory<MarkConversationAsSeenImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public MarkConversationAsSeenImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public MarkConversationAsSeenImpl get() {
    // Each call builds a new MarkConversationAsSeenImpl, and the factory keeps no reference to
    // what it returns.
    return newInstance(conversationsManagerProvider.get());
  }

  public static MarkConversationAsSeenImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new MarkConversationAsSeenImpl_Factory(conversationsManagerProvider);
  }

  public static MarkConversationAsSeenImpl newInstance(ConversationsManager conversationsManager) {
    return new MarkConversationAsSeenImpl(conversationsManager);
  }
}
