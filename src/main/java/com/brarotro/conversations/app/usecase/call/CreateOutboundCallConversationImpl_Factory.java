/*
 * Supplies CreateOutboundCallConversationImpl to Dagger from a single ConversationsManager
 * provider. get() resolves the provider at call time and hands the manager to newInstance, which
 * runs the constructor; create() wraps a provider into a factory, and newInstance() serves callers
 * that already hold a manager.
 */
package com.brarotro.conversations.app.usecase.call;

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
    "rawtypes"
})
public final class CreateOutboundCallConversationImpl_Factory implements Factory<CreateOutboundCallConversationImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public CreateOutboundCallConversationImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public CreateOutboundCallConversationImpl get() {
    // Nothing is cached here: every get() call builds a new use-case object, even when the
    // provider returns the same manager.
    return newInstance(conversationsManagerProvider.get());
  }

  public static CreateOutboundCallConversationImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new CreateOutboundCallConversationImpl_Factory(conversationsManagerProvider);
  }

  public static CreateOutboundCallConversationImpl newInstance(
      ConversationsManager conversationsManager) {
    return new CreateOutboundCallConversationImpl(conversationsManager);
  }
}
