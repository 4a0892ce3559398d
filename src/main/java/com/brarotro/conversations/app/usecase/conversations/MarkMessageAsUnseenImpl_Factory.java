/*
 * Supplies MarkMessageAsUnseenImpl instances by pulling a MessagesManager from a Provider and
 * handing it to the constructor. create() wraps a provider in a factory for later get() calls, and
 * newInstance() skips the provider when the caller already holds a manager.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.MessagesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarkMessageAsUnseenImpl_Factory implements Factory<MarkMessageAsUnseenImpl> {
  private final Provider<MessagesManager> messagesManagerProvider;

  public MarkMessageAsUnseenImpl_Factory(Provider<MessagesManager> messagesManagerProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
  }

  @Override
  public MarkMessageAsUnseenImpl get() {
    return newInstance(messagesManagerProvider.get());
  }

  public static MarkMessageAsUnseenImpl_Factory create(
      Provider<MessagesManager> messagesManagerProvider) {
    return new MarkMessageAsUnseenImpl_Factory(messagesManagerProvider);
  }

  /**
   * Both get() and callers holding a resolved manager end here, so construction happens in one
   * place.
   */
  public static MarkMessageAsUnseenImpl newInstance(MessagesManager messagesManager) {
    return new MarkMessageAsUnseenImpl(messagesManager);
  }
}
