/*
 * Dagger factory for GetConversationTagsImpl that resolves its single TagRepo dependency through a
 * provider at get() time rather than at construction.
 */
package com.brarotro.conversations.app.usecase.tags;

import com.brarotro.conversations.app.repositories.TagRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetConversationTagsImpl_Factory implements Factory<GetConversationTagsImpl> {
  /**
   * Held for the factory's lifetime and queried once per get(); the factory keeps no other state.
   */
  private final Provider<TagRepo> tagRepoProvider;

  public GetConversationTagsImpl_Factory(Provider<TagRepo> tagRepoProvider) {
    this.tagRepoProvider = tagRepoProvider;
  }

  @Override
  public GetConversationTagsImpl get() {
    return newInstance(tagRepoProvider.get());
  }

  public static GetConversationTagsImpl_Factory create(Provider<TagRepo> tagRepoProvider) {
    return new GetConversationTagsImpl_Factory(tagRepoProvider);
  }

  /**
   * Direct construction path for callers that already hold a TagRepo.
   */
  public static GetConversationTagsImpl newInstance(TagRepo tagRepo) {
    return new GetConversationTagsImpl(tagRepo);
  }
}
