/*
 * Builds CreateEmailConversationImpl objects for Dagger from two providers, an EmailManager and a
 * ConversationsManager. The constructor or create() stores both providers. On every call, get()
 * asks each provider for a value and hands both to newInstance(), which calls the
 * CreateEmailConversationImpl constructor.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.ConversationsManager;
import com.brarotro.conversations.sdk.managers.EmailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata and QualifierMetadata carry no values, so this binding has no scope and no
 * qualifier.
 */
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
public final class CreateEmailConversationImpl_Factory implements Factory<CreateEmailConversationImpl> {
  // Stored once and read on every get(); whether it yields a shared or a fresh EmailManager
  // depends on the binding behind it.
  private final Provider<EmailManager> emailManagerProvider;

  private final Provider<ConversationsManager> conversationsManagerProvider;

  public CreateEmailConversationImpl_Factory(Provider<EmailManager> emailManagerProvider,
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.emailManagerProvider = emailManagerProvider;
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public CreateEmailConversationImpl get() {
    // Java evaluates arguments left to right, so the EmailManager is obtained before the
    // ConversationsManager; each call returns a new use case object.
    return newInstance(emailManagerProvider.get(), conversationsManagerProvider.get());
  }

  public static CreateEmailConversationImpl_Factory create(Provider<EmailManager> emailManagerProvider,
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new CreateEmailConversationImpl_Factory(emailManagerProvider, conversationsManagerProvider);
  }

  // Builds the use case without a factory when the caller already holds both managers; the
  // argument order must match the constructor's.
  public static CreateEmailConversationImpl newInstance(EmailManager emailManager,
      ConversationsManager conversationsManager) {
    return new CreateEmailConversationImpl(emailManager, conversationsManager);
  }
}
