/*
 * Creates GetConversationsHistoryImpl for Dagger from a ConversationsRepo: the repo provider is
 * stored at construction, queried on each get(), and its result is handed to newInstance, which
 * calls the constructor.
 */
package com.brarotro.conversations.app.usecase.conversations.handling;

import com.brarotro.conversations.app.repositories.ConversationsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetConversationsHistoryImpl_Factory implements Factory<GetConversationsHistoryImpl> {
  private final Provider<ConversationsRepo> conversationsRepoProvider;

  public GetConversationsHistoryImpl_Factory(Provider<ConversationsRepo> conversationsRepoProvider) {
    this.conversationsRepoProvider = conversationsRepoProvider;
  }

  @Override
  public GetConversationsHistoryImpl get() {
    // Builds a new instance per call; whether the repo is shared across instances is decided by
    // the provider's binding, not here.
    return newInstance(conversationsRepoProvider.get());
  }

  public static GetConversationsHistoryImpl_Factory create(
      Provider<ConversationsRepo> conversationsRepoProvider) {
    return new GetConversationsHistoryImpl_Factory(conversationsRepoProvider);
  }

  /**
   * The only call site of the constructor, so a change to its parameters must be mirrored here and
   * in get().
   */
  public static GetConversationsHistoryImpl newInstance(ConversationsRepo conversationsRepo) {
    return new GetConversationsHistoryImpl(conversationsRepo);
  }
}
