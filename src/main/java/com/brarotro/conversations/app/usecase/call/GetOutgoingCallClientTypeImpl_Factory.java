/*
 * Supplies GetOutgoingCallClientTypeImpl objects to Dagger, backed by one ConversationsManager
 * provider. The provider is stored at construction and only queried inside get(), which passes the
 * manager on to newInstance for the actual constructor call.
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
public final class GetOutgoingCallClientTypeImpl_Factory implements Factory<GetOutgoingCallClientTypeImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetOutgoingCallClientTypeImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetOutgoingCallClientTypeImpl get() {
    // Resolving the provider here rather than in the constructor defers obtaining the manager
    // until an instance is requested; each call returns a new GetOutgoingCallClientTypeImpl.
    return newInstance(conversationsManagerProvider.get());
  }

  public static GetOutgoingCallClientTypeImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetOutgoingCallClientTypeImpl_Factory(conversationsManagerProvider);
  }

  public static GetOutgoingCallClientTypeImpl newInstance(
      ConversationsManager conversationsManager) {
    return new GetOutgoingCallClientTypeImpl(conversationsManager);
  }
}
