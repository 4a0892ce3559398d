/*
 * Turns a MessagesRepo provider into SearchMessagesImpl objects. The factory holds the provider,
 * get() resolves it, and newInstance() does the construction.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.repositories.MessagesRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchMessagesImpl_Factory implements Factory<SearchMessagesImpl> {
  private final Provider<MessagesRepo> messagesRepoProvider;

  public SearchMessagesImpl_Factory(Provider<MessagesRepo> messagesRepoProvider) {
    this.messagesRepoProvider = messagesRepoProvider;
  }

  @Override
  public SearchMessagesImpl get() {
    // Does one repo lookup and builds one new object per call.
    return newInstance(messagesRepoProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a factory bound to the given provider
   * without resolving it.
   */
  public static SearchMessagesImpl_Factory create(
      Provider<MessagesRepo> messagesRepoProvider) {
    return new SearchMessagesImpl_Factory(messagesRepoProvider);
  }

  public static SearchMessagesImpl newInstance(MessagesRepo messagesRepo) {
    return new SearchMessagesImpl(messagesRepo);
  }
}
