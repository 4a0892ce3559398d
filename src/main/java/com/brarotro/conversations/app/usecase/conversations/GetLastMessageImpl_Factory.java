/*
 * Builds GetLastMessageImpl objects for Dagger from a MessagesManager provider; among these
 * factories it is the only one that depends on MessagesManager. Each get() resolves the stored
 * provider, and newInstance() passes the manager to a new GetLastMessageImpl.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.MessagesManager;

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
public final class GetLastMessageImpl_Factory implements Factory<GetLastMessageImpl> {
  private final Provider<MessagesManager> messagesManagerProvider;

  public GetLastMessageImpl_Factory(Provider<MessagesManager> messagesManagerProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
  }

  @Override
  public GetLastMessageImpl get() {
    // No instance is kept between calls, so every request yields a separate GetLastMessageImpl.
    return newInstance(messagesManagerProvider.get());
  }

  public static GetLastMessageImpl_Factory create(
      Provider<MessagesManager> messagesManagerProvider) {
    return new GetLastMessageImpl_Factory(messagesManagerProvider);
  }

  // Direct construction path for callers that already hold a MessagesManager.
  public static GetLastMessageImpl newInstance(MessagesManager messagesManager) {
    return new GetLastMessageImpl(messagesManager);
  }
}
