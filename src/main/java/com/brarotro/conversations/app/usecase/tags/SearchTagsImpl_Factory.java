/*
 * Dagger factory for SearchTagsImpl; get() pulls a TagRepo from the stored provider and hands it
 * to newInstance, which calls the constructor directly.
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
public final class SearchTagsImpl_Factory implements Factory<SearchTagsImpl> {
  private final Provider<TagRepo> tagsRepoProvider;

  public SearchTagsImpl_Factory(Provider<TagRepo> tagsRepoProvider) {
    this.tagsRepoProvider = tagsRepoProvider;
  }

  @Override
  public SearchTagsImpl get() {
    return newInstance(tagsRepoProvider.get());
  }

  /**
   * Static entry point that wraps a provider; no repo is resolved until get() is called.
   */
  public static SearchTagsImpl_Factory create(Provider<TagRepo> tagsRepoProvider) {
    return new SearchTagsImpl_Factory(tagsRepoProvider);
  }

  /**
   * Usable without Dagger when a repo is already at hand.
   */
  public static SearchTagsImpl newInstance(TagRepo tagsRepo) {
    return new SearchTagsImpl(tagsRepo);
  }
}
