/*
 * Supplies GetQueueViewCountsImpl objects to Dagger, each wrapping a ConversationsManager. The
 * provider given to the constructor or create() is stored and resolved again on each get().
 * newInstance() then forwards the manager to the GetQueueViewCountsImpl constructor.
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
public final class GetQueueViewCountsImpl_Factory implements Factory<GetQueueViewCountsImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetQueueViewCountsImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetQueueViewCountsImpl get() {
    // Returns a new GetQueueViewCountsImpl on every call; if the provider fails, the exception
    // propagates and nothing is built.
    return newInstance(conversationsManagerProvider.get());
  }

  public static GetQueueViewCountsImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetQueueViewCountsImpl_Factory(conversationsManagerProvider);
  }

  // Bypasses the provider, for callers that already have a manager.
  public static GetQueueViewCountsImpl newInstance(ConversationsManager conversationsManager) {
    return new GetQueueViewCountsImpl(conversationsManager);
  }
}
