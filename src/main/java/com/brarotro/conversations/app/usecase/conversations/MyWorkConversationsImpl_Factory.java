/*
 * Creates MyWorkConversationsImpl objects on demand, taking the ConversationsRepo each one needs
 * from a Provider that the factory holds.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.repositories.ConversationsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyWorkConversationsImpl_Factory implements Factory<MyWorkConversationsImpl> {
  /**
   * Kept as a provider rather than a repo, so lookup waits until get() and can yield different
   * repos on different calls if the provider does.
   */
  private final Provider<ConversationsRepo> conversationsRepoProvider;

  public MyWorkConversationsImpl_Factory(Provider<ConversationsRepo> conversationsRepoProvider) {
    this.conversationsRepoProvider = conversationsRepoProvider;
  }

  @Override
  public MyWorkConversationsImpl get() {
    // Returns a fresh object on each call, and the factory holds no instance of its own.
    return newInstance(conversationsRepoProvider.get());
  }

  public static MyWorkConversationsImpl_Factory create(
      Provider<ConversationsRepo> conversationsRepoProvider) {
    return new MyWorkConversationsImpl_Factory(conversationsRepoProvider);
  }

  public static MyWorkConversationsImpl newInstance(ConversationsRepo conversationsRepo) {
    return new MyWorkConversationsImpl(conversationsRepo);
  }
}
