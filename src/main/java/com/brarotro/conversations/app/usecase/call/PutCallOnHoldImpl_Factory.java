/*
 * Produces PutCallOnHoldImpl objects for Dagger from a single ConversationsManager provider. The
 * provider is queried only in get(), whose result goes to newInstance for the constructor call;
 * create() builds the factory from the provider.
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
public final class PutCallOnHoldImpl_Factory implements Factory<PutCallOnHoldImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public PutCallOnHoldImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public PutCallOnHoldImpl get() {
    // A new PutCallOnHoldImpl is returned on every call, even when the provider hands back the
    // same manager.
    return newInstance(conversationsManagerProvider.get());
  }

  public static PutCallOnHoldImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new PutCallOnHoldImpl_Factory(conversationsManagerProvider);
  }

  public static PutCallOnHoldImpl newInstance(ConversationsManager conversationsManager) {
    return new PutCallOnHoldImpl(conversationsManager);
  }
}
