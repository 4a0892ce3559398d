/*
 * Supplies GetViewCountImpl objects to Dagger from one ConversationsManager provider. The
 * constructor stores the provider; each get() resolves it, and newInstance() passes the manager to
 * a new GetViewCountImpl.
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
public final class GetViewCountImpl_Factory implements Factory<GetViewCountImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetViewCountImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetViewCountImpl get() {
    // Resolved per call, so each GetViewCountImpl gets whatever manager the provider returns at
    // that moment.
    return newInstance(conversationsManagerProvider.get());
  }

  // Returns a new factory on each call; callers that need a single factory should keep the result.
  public static GetViewCountImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetViewCountImpl_Factory(conversationsManagerProvider);
  }

  public static GetViewCountImpl newInstance(ConversationsManager conversationsManager) {
    return new GetViewCountImpl(conversationsManager);
  }
}
