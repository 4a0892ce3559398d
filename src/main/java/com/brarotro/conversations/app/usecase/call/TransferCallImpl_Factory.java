/*
 * Supplies TransferCallImpl to Dagger from one ConversationsManager provider. get() resolves the
 * provider at call time and passes the manager to newInstance, which runs the constructor;
 * create() wraps a provider into a factory.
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
public final class TransferCallImpl_Factory implements Factory<TransferCallImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public TransferCallImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public TransferCallImpl get() {
    // Every call constructs a new TransferCallImpl; sharing of the manager depends only on how its
    // binding is scoped.
    return newInstance(conversationsManagerProvider.get());
  }

  public static TransferCallImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new TransferCallImpl_Factory(conversationsManagerProvider);
  }

  public static TransferCallImpl newInstance(ConversationsManager conversationsManager) {
    return new TransferCallImpl(conversationsManager);
  }
}
