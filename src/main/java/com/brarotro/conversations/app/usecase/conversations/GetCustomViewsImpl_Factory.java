/*
 * Builds GetCustomViewsImpl objects for Dagger from a single ConversationsManager provider. On
 * every call, get() resolves the stored provider, and newInstance() constructs a new
 * GetCustomViewsImpl around the manager.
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
public final class GetCustomViewsImpl_Factory implements Factory<GetCustomViewsImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  public GetCustomViewsImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
  }

  @Override
  public GetCustomViewsImpl get() {
    // The manager is fetched here rather than in the constructor, so creating the factory never
    // calls the provider.
    return newInstance(conversationsManagerProvider.get());
  }

  public static GetCustomViewsImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider) {
    return new GetCustomViewsImpl_Factory(conversationsManagerProvider);
  }

  // Direct construction for callers that already hold a manager, bypassing the provider.
  public static GetCustomViewsImpl newInstance(ConversationsManager conversationsManager) {
    return new GetCustomViewsImpl(conversationsManager);
  }
}
