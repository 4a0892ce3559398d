/*
 * Builds GetConversationsRelatedImpl objects for Dagger from one ConversationsRepo provider. The
 * constructor keeps the provider; on every call, get() asks it for a repo, and newInstance() hands
 * that repo to a new GetConversationsRelatedImpl.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.repositories.ConversationsRepo;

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
public final class GetConversationsRelatedImpl_Factory implements Factory<GetConversationsRelatedImpl> {
  private final Provider<ConversationsRepo> conversationsRepoProvider;

  public GetConversationsRelatedImpl_Factory(
      Provider<ConversationsRepo> conversationsRepoProvider) {
    this.conversationsRepoProvider = conversationsRepoProvider;
  }

  @Override
  public GetConversationsRelatedImpl get() {
    // Nothing is cached: two get() calls give two distinct use case objects, which may share one
    // repo if its binding returns the same instance.
    return newInstance(conversationsRepoProvider.get());
  }

  public static GetConversationsRelatedImpl_Factory create(
      Provider<ConversationsRepo> conversationsRepoProvider) {
    return new GetConversationsRelatedImpl_Factory(conversationsRepoProvider);
  }

  // Lets callers build the use case directly from a repo they already have.
  public static GetConversationsRelatedImpl newInstance(ConversationsRepo conversationsRepo) {
    return new GetConversationsRelatedImpl(conversationsRepo);
  }
}
