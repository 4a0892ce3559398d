/*
 * Supplies PullCallOnHoldImpl to Dagger from one ConversationsManager provider. get() resolves the
 * provider and passes the manager to newInstance, which constructs the use case; create() wraps a
 * provider into a factory.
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
public final class PullCallOnHoldImpl_Factory implements Factory<PullCallOnHoldImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public PullCallOnHoldImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public PullCallOnHoldImpl get() {
    // Each call builds a new PullCallOnHoldImpl; whether its manager is shared depends on that
    // binding's scope.
    return newInstance(conversationsManagerProvider.get());
  }

  public static PullCallOnHoldImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new PullCallOnHoldImpl_Factory(conversationsManagerProvider);
  }

  public static PullCallOnHoldImpl newInstance(ConversationsManager conversationsManager) {
    return new PullCallOnHoldImpl(conversationsManager);
  }
}
