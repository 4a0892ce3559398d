/*
 * Supplies GetCustomViewCountsImpl objects to Dagger, each built around a ConversationsManager.
 * The provider passed to the constructor or create() is stored and resolved again on each get().
 * The result goes through newInstance() to the GetCustomViewCountsImpl constructor.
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
public final class GetCustomViewCountsImpl_Factory implements Factory<GetCustomViewCountsImpl> {
  // Final and set once; the factory never replaces or clears it.
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetCustomViewCountsImpl_Factory(
      Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetCustomViewCountsImpl get() {
    // Returns a new GetCustomViewCountsImpl per call; any exception from the provider passes
    // straight through.
    return newInstance(conversationsManagerProvider.get());
  }

  public static GetCustomViewCountsImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetCustomViewCountsImpl_Factory(conversationsManagerProvider);
  }

  public static GetCustomViewCountsImpl newInstance(ConversationsManager conversationsManager) {
    return new GetCustomViewCountsImpl(conversationsManager);
  }
}
