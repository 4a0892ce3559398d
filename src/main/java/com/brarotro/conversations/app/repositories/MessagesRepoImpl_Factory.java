/*
 * Provides MessagesRepoImpl from a single dependency, the messages manager. The provider is stored
 * at construction and read only when get() runs, and get() passes the value to newInstance to
 * build the repository.
 */
package com.brarotro.conversations.app.repositories;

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
    "KotlinInternalInJava"
})
public final class MessagesRepoImpl_Factory implements Factory<MessagesRepoImpl> {
  private final Provider<MessagesManager> messagesManagerProvider;

  public MessagesRepoImpl_Factory(Provider<MessagesManager> messagesManagerProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
  }

  @Override
  public MessagesRepoImpl get() {
    // The provider is read again on every call, so each call gets a new repository.
    return newInstance(messagesManagerProvider.get());
  }

  public static MessagesRepoImpl_Factory create(Provider<MessagesManager> messagesManagerProvider) {
    return new MessagesRepoImpl_Factory(messagesManagerProvider);
  }

  // The single place the MessagesRepoImpl constructor is called, shared by get() and any direct
  // callers.
  public static MessagesRepoImpl newInstance(MessagesManager messagesManager) {
    return new MessagesRepoImpl(messagesManager);
  }
}
